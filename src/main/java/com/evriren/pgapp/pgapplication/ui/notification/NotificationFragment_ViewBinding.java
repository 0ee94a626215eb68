/*
 * ButterKnife binding for NotificationFragment. After the base class binds its own views, the
 * constructor finds the list, the goodies button, both headers and the rewards container by id and
 * stores them on the fragment. It fails at once if any of them is missing.
 */
package com.evriren.pgapp.pgapplication.ui.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class NotificationFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
    private NotificationFragment target;
    private View showMeGoodiesView;

    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        // The base binding runs first, so inherited fields are set before this class adds its own.
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.showMeGoodiesBtn, "field 'showMeGoodiesBtn' and method 'onShowMeGoodiesBtnClick'");
        target.showMeGoodiesBtn = Utils.castView(view, R.id.showMeGoodiesBtn, "field 'showMeGoodiesBtn'", TranslationButton.class);
        this.showMeGoodiesView = view;
        // DebouncingOnClickListener drops repeat taps delivered in the same frame, then calls the
        // fragment's handler. The button view is also kept in showMeGoodiesView.
        showMeGoodiesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMeGoodiesBtnClick();
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ConstraintLayout.class);
        target.parentingHeaderView = Utils.findRequiredView(source, R.id.parentingHeaderView, "field 'parentingHeaderView'");
        target.rewardsContainer = Utils.findRequiredViewAsType(source, R.id.rewardsContainer, "field 'rewardsContainer'", LinearLayout.class);
    }
}
