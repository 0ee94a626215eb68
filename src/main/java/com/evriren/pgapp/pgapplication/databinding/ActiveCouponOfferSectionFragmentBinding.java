/*
 * Holds the title, description and RecyclerView of a coupon offer section whose root is a
 * ConstraintLayout. bind looks up the description, then the list, then the title, nesting each
 * check inside the previous success. It throws NullPointerException naming the first id not found.
 * The root is stored twice: privately for getRoot and publicly as rootView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ActiveCouponOfferSectionFragmentBinding implements ViewBinding {
    public final TranslationTextView descriptionTextView;
    /**
     * Private copy of the root returned by getRoot; the public rootView field refers to the same
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView_;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TranslationTextView titleTextView;

    private ActiveCouponOfferSectionFragmentBinding(ConstraintLayout constraintLayout, TranslationTextView translationTextView, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TranslationTextView translationTextView2) {
        this.rootView_ = constraintLayout;
        this.descriptionTextView = translationTextView;
        this.recyclerView = recyclerView;
        this.rootView = constraintLayout2;
        this.titleTextView = translationTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView_;
    }

    public static ActiveCouponOfferSectionFragmentBinding bind(View view) {
        // i is updated before each lookup, so on any failure it holds the id that was missing when
        // control falls through to the throw.
        int i = R.id.descriptionTextView;
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.descriptionTextView);
        if (translationTextView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.titleTextView;
                TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.titleTextView);
                if (translationTextView2 != null) {
                    // constraintLayout is passed twice, filling both rootView_ and rootView.
                    return new ActiveCouponOfferSectionFragmentBinding(constraintLayout, translationTextView, recyclerView, constraintLayout, translationTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
