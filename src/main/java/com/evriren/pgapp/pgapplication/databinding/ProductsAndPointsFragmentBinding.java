/*
 * Binds a screen whose root is a ConstraintLayout to four FrameLayout sections, a swipe-refresh
 * layout and two included layouts wrapped in their own bindings. bind walks the seven lookups as
 * nested if blocks: each level sets id, searches for one child and goes deeper only when that
 * child was found. Reaching the innermost level builds the instance. Failing at any level drops to
 * the single throw at the end, which names whatever id was set last.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.PgSwipeRefreshLayout;
import com.pg.clubpampers.android.pl.R;

public final class ProductsAndPointsFragmentBinding implements ViewBinding {
    public final FrameLayout explorePampersProductSection;
    public final RewardPointHeaderBinding homeHeader;
    /**
     * Filled from the view with id parentingTopBarDependentContainerFrame, not an id matching this
     * field's name.
     */
    public final ParentingTopBarBinding parentingTopBar;
    public final FrameLayout personalizedWelcomeSection;
    public final FrameLayout productsAndPointsNBAContainer;
    public final FrameLayout recommendedProductSection;
    public final PgSwipeRefreshLayout swipeRefresh;
    /**
     * These fields carry no nullness annotations, but bind reaches the constructor only after
     * every looked-up view has tested non-null.
     */
    private final ConstraintLayout rootView;

    private ProductsAndPointsFragmentBinding(ConstraintLayout rootView, FrameLayout explorePampersProductSection, RewardPointHeaderBinding homeHeader, ParentingTopBarBinding parentingTopBar, FrameLayout personalizedWelcomeSection, FrameLayout productsAndPointsNBAContainer, FrameLayout recommendedProductSection, PgSwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.explorePampersProductSection = explorePampersProductSection;
        this.homeHeader = homeHeader;
        this.parentingTopBar = parentingTopBar;
        this.personalizedWelcomeSection = personalizedWelcomeSection;
        this.productsAndPointsNBAContainer = productsAndPointsNBAContainer;
        this.recommendedProductSection = recommendedProductSection;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * id always holds the last id tried, so if homeHeader exists but
     * parentingTopBarDependentContainerFrame does not, the message names
     * parentingTopBarDependentContainerFrame.
     */
    public static ProductsAndPointsFragmentBinding bind(View rootView) {
        // Set before the first lookup, so the throw at the end has a value even when the very
        // first search fails.
        int id = R.id.explorePampersProductSection;
        FrameLayout explorePampersProductSection = ViewBindings.findChildViewById(rootView, R.id.explorePampersProductSection);
        if (explorePampersProductSection != null) {
            id = R.id.homeHeader;
            View homeHeader = ViewBindings.findChildViewById(rootView, R.id.homeHeader);
            if (homeHeader != null) {
                // Wrapping happens immediately, before the remaining five lookups, so this nested
                // binding is discarded if any later view is missing.
                RewardPointHeaderBinding homeHeaderBinding = RewardPointHeaderBinding.bind(homeHeader);
                id = R.id.parentingTopBarDependentContainerFrame;
                View parentingTopBar = ViewBindings.findChildViewById(rootView, R.id.parentingTopBarDependentContainerFrame);
                if (parentingTopBar != null) {
                    ParentingTopBarBinding parentingTopBarBinding = ParentingTopBarBinding.bind(parentingTopBar);
                    id = R.id.personalizedWelcomeSection;
                    FrameLayout personalizedWelcomeSection = ViewBindings.findChildViewById(rootView, R.id.personalizedWelcomeSection);
                    if (personalizedWelcomeSection != null) {
                        id = R.id.productsAndPointsNBAContainer;
                        FrameLayout productsAndPointsNBAContainer = ViewBindings.findChildViewById(rootView, R.id.productsAndPointsNBAContainer);
                        if (productsAndPointsNBAContainer != null) {
                            id = R.id.recommendedProductSection;
                            FrameLayout recommendedProductSection = ViewBindings.findChildViewById(rootView, R.id.recommendedProductSection);
                            if (recommendedProductSection != null) {
                                id = R.id.swipeRefresh;
                                PgSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
                                if (swipeRefresh != null) {
                                    // The ConstraintLayout cast is done only here, after all seven
                                    // views were found, so a root of another type throws
                                    // ClassCastException rather than the missing-view error.
                                    return new ProductsAndPointsFragmentBinding((ConstraintLayout) rootView, explorePampersProductSection, homeHeaderBinding, parentingTopBarBinding, personalizedWelcomeSection, productsAndPointsNBAContainer, recommendedProductSection, swipeRefresh);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the stored id into its
        // package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
