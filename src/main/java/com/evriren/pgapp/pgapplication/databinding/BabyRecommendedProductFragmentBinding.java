/*
 * Holds the views of a recommended-product card rooted at a CardView: the product view, a footer
 * and two horizontal navigation bars. bind checks the views in nested ifs, keeping id set to the
 * one being looked up. It builds the binding only when all four children are found; otherwise it
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomHorizontalNavigationBar;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RecommendedProductFooter;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RecommendedProductForBaby;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for a recommended-product card. parentView and getRoot() return the same CardView, so
 * either may be used.
 */
public final class BabyRecommendedProductFragmentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomHorizontalNavigationBar findOutMoreNav;

    @NonNull
    public final RecommendedProductFooter footerLayout;

    @NonNull
    public final CustomHorizontalNavigationBar noOfCoinsNav;

    /**
     * Filled from the cast root in bind, not from an id lookup.
     */
    @NonNull
    public final CardView parentView;

    @NonNull
    public final RecommendedProductForBaby recommendedProduct;

    /**
     * Parameters are positional and follow the field declaration order, with the root first and
     * parentView fifth.
     */
    private BabyRecommendedProductFragmentBinding(
            @NonNull CardView rootView,
            @NonNull CustomHorizontalNavigationBar findOutMoreNav,
            @NonNull RecommendedProductFooter footerLayout,
            @NonNull CustomHorizontalNavigationBar noOfCoinsNav,
            @NonNull CardView parentView,
            @NonNull RecommendedProductForBaby recommendedProduct) {
        this.rootView = rootView;
        this.findOutMoreNav = findOutMoreNav;
        this.footerLayout = footerLayout;
        this.noOfCoinsNav = noOfCoinsNav;
        this.parentView = parentView;
        this.recommendedProduct = recommendedProduct;
    }

    public static @NonNull BabyRecommendedProductFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so the throw at the end can name whichever view was
            // absent; for example, a missing footer leaves id at R.id.footerLayout.
            id = R.id.findOutMoreNav;
            CustomHorizontalNavigationBar findOutMoreNav = ViewBindings.findChildViewById(rootView, R.id.findOutMoreNav);
            if (findOutMoreNav != null) {
                id = R.id.footerLayout;
                RecommendedProductFooter footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
                if (footerLayout != null) {
                    id = R.id.noOfCoinsNav;
                    CustomHorizontalNavigationBar noOfCoinsNav = ViewBindings.findChildViewById(rootView, R.id.noOfCoinsNav);
                    if (noOfCoinsNav != null) {
                        // The cast comes after three lookups succeed, so a root that is not a
                        // CardView fails with ClassCastException only once those views exist.
                        CardView parentView = (CardView) rootView;
                        id = R.id.recommendedProduct;
                        RecommendedProductForBaby recommendedProduct = ViewBindings.findChildViewById(rootView, R.id.recommendedProduct);
                        if (recommendedProduct != null) {
                            // The same CardView is passed twice, once as the root and once as
                            // parentView.
                            return new BabyRecommendedProductFragmentBinding((CardView) rootView, findOutMoreNav,
                                    footerLayout, noOfCoinsNav, parentView, recommendedProduct);
                        }
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public @NonNull CardView getRoot() {
        return rootView;
    }
}
