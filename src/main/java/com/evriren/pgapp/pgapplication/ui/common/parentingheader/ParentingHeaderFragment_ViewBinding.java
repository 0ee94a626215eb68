/*
 * Wires ParentingHeaderFragment's views from an inflated layout after the parent binding has run.
 * The baby name, age and drop-down icon are required views: they are looked up by id and cast, and
 * ButterKnife fails the bind if one is missing. The top-bar container is optional and gets a
 * debounced click listener that calls onClickChildPicker.
 */
package com.evriren.pgapp.pgapplication.ui.common.parentingheader;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class ParentingHeaderFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
    private ParentingHeaderFragment target;
    private View topBarView;

    public ParentingHeaderFragment_ViewBinding(final ParentingHeaderFragment parentingHeaderFragment, View view) {
        super(parentingHeaderFragment, view);
        this.target = parentingHeaderFragment;
        parentingHeaderFragment.parentingHubSelectedBabyName = (TextView) Utils.findRequiredViewAsType(view, R.id.parentingHubSelectedBabyName, "field 'parentingHubSelectedBabyName'", TextView.class);
        parentingHeaderFragment.babyAge = (TranslationTextView) Utils.findRequiredViewAsType(view, R.id.babyAge, "field 'babyAge'", TranslationTextView.class);
        parentingHeaderFragment.dropDownIcon = (AppCompatImageView) Utils.findRequiredViewAsType(view, R.id.moreMenu, "field 'dropDownIcon'", AppCompatImageView.class);
        // Uses a plain findViewById, not the required lookup, so a layout without the container
        // leaves topBarContainer null and sets no listener; this matches @Optional on the
        // fragment's click method.
        View containerView = view.findViewById(R.id.parentingTopBarDependentContainer);
        parentingHeaderFragment.topBarContainer = containerView;
        if (containerView != null) {
            this.topBarView = containerView;
            // The debouncing listener filters rapid repeat taps, so one tap opens the picker once;
            // showBabyPicker also ignores calls while the dialog is visible.
            containerView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view2) {
                    parentingHeaderFragment.onClickChildPicker();
                }
            });
        }
    }
}
