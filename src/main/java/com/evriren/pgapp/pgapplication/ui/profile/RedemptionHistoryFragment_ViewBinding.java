/*
 * Connects the redemption history fragment's list and goodies button to views in the inflated
 * layout, and routes button clicks to onShowMeGoodiesBtnClick. The superclass binding runs first,
 * so the header views are bound before these.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class RedemptionHistoryFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {

    private RedemptionHistoryFragment target;

    private View showMeGoodiesView;

    public RedemptionHistoryFragment_ViewBinding(final RedemptionHistoryFragment target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.redemptionHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field \'redemptionHistoryRecyclerView\'", RecyclerView.class);
        final View view =
                Utils.findRequiredView(source, R.id.showMeGoodiesBtn,
                        "field \'showMeGoodiesBtn\' and method \'onShowMeGoodiesBtnClick\'");
        target.showMeGoodiesBtn = Utils.castView(view,
                R.id.showMeGoodiesBtn, "field \'showMeGoodiesBtn\'", TranslationButton.class);
        showMeGoodiesView = view;
        // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
        // does not open the catalog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShowMeGoodiesBtnClick();
            }
        });
    }
}
