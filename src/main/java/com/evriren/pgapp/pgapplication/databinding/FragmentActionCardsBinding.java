/*
 * Binds the action-cards screen: a RecyclerView inside a FrameLayout, a progress container, a
 * loader layout and a progress bar, with the root ConstraintLayout exposed both through getRoot
 * and as rootLayout. bind uses nested null checks instead of a labelled block; whichever check
 * fails falls through to the single throw at the end, with i naming the id tried last. rootView
 * and rootLayout refer to the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentActionCardsBinding implements ViewBinding {
    public final RecyclerView actionCardsRecyclerView;
    public final FrameLayout actionCardsRecyclerViewLayout;
    public final LinearLayout loader;
    private final ConstraintLayout rootView;
    public final LinearLayout actionCardsProgressContainer;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters arrive in lookup order, not field order; the first ConstraintLayout becomes
     * rootView and the second rootLayout, and bind passes the same view for both.
     */
    private FragmentActionCardsBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView, FrameLayout frameLayout, LinearLayout linearLayout2, ProgressBar progressBar, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.actionCardsProgressContainer = linearLayout;
        this.actionCardsRecyclerView = recyclerView;
        this.actionCardsRecyclerViewLayout = frameLayout;
        this.loader = linearLayout2;
        this.progressBar = progressBar;
        this.rootLayout = constraintLayout2;
    }

    public static FragmentActionCardsBinding bind(View view) {
        // i is set before each lookup and is what the final throw reports, but each lookup passes
        // the constant directly rather than i, so the two must be kept in step when editing.
        int i = R.id.actionCardsProgressContainer;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.actionCardsProgressContainer);
        if (linearLayout != null) {
            i = R.id.actionCardsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.actionCardsRecyclerView);
            if (recyclerView != null) {
                i = R.id.actionCardsRecyclerViewLayout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.actionCardsRecyclerViewLayout);
                if (frameLayout != null) {
                    i = R.id.loader;
                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.loader);
                    if (linearLayout2 != null) {
                        // This id constant is taken from the com.jalvibex.library R class rather
                        // than the app's own, both for the lookup and for the error message.
                        i = com.jalvibex.library.R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, com.jalvibex.library.R.id.progressBar);
                        if (progressBar != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new FragmentActionCardsBinding((ConstraintLayout) view, linearLayout, recyclerView, frameLayout, linearLayout2, progressBar, constraintLayout);
                        }
                    }
                }
            }
        }
        // Reached only when some check fails; for example, if the loader is absent, i equals
        // R.id.loader and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
