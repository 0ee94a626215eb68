/*
 * Builds typed references for a screen whose root must be a LinearLayout. The static bind method
 * looks up each required child by id in a fixed order. Included layouts are wrapped in their own
 * bindings as soon as they are found. The results go to the private constructor, which is the only
 * way to get an instance. The first id that cannot be found ends the labeled block, and bind
 * throws a NullPointerException naming that id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Wraps a LinearLayout root holding three included screens, each exposed as its own binding, plus a
 * shimmer container.
 */
public final class ParentingV3ParentPicksDetailsScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RootOnly2Binding parentingArticleDetailShimmer;

    public final ParentPickArticleBinding parentingParentPickDetailScreen;

    public final ErrorScreenBinding parentingV2ErrorScreen;

    /**
     * Same object as rootView but public; bind fills both from the one passed-in view.
     */
    public final LinearLayout rootLayout;

    public final ShimmerFrameLayout shimmerViewContainer;

    private ParentingV3ParentPicksDetailsScreenBinding(LinearLayout rootView,
            RootOnly2Binding parentingArticleDetailShimmer,
            ParentPickArticleBinding parentingParentPickDetailScreen,
            ErrorScreenBinding parentingV2ErrorScreen, LinearLayout rootLayout,
            ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.parentingArticleDetailShimmer = parentingArticleDetailShimmer;
        this.parentingParentPickDetailScreen = parentingParentPickDetailScreen;
        this.parentingV2ErrorScreen = parentingV2ErrorScreen;
        this.rootLayout = rootLayout;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Every step assigns id before its lookup, so after a break id names the first missing view.
     * For example, if the shimmer layout and the detail screen are found but the error screen is
     * not, the message names parentingV2ErrorScreen and the shimmer container is never searched.
     */
    public static ParentingV3ParentPicksDetailsScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.parentingArticleDetailShimmerLayout;
            View parentingArticleDetailShimmer = ViewBindings.findChildViewById(rootView, id);
            if (parentingArticleDetailShimmer == null) {
                break missingId;
            }
            // The include is wrapped right away, so this nested binding is built and then dropped
            // if a later lookup fails.
            RootOnly2Binding binding_parentingArticleDetailShimmer = RootOnly2Binding.bind(parentingArticleDetailShimmer);

            id = R.id.parentingParentPickDetailScreen;
            View parentingParentPickDetailScreen = ViewBindings.findChildViewById(rootView, id);
            if (parentingParentPickDetailScreen == null) {
                break missingId;
            }
            ParentPickArticleBinding binding_parentingParentPickDetailScreen = ParentPickArticleBinding.bind(parentingParentPickDetailScreen);

            id = R.id.parentingV2ErrorScreen;
            View parentingV2ErrorScreen = ViewBindings.findChildViewById(rootView, id);
            if (parentingV2ErrorScreen == null) {
                break missingId;
            }
            ErrorScreenBinding binding_parentingV2ErrorScreen = ErrorScreenBinding.bind(parentingV2ErrorScreen);

            // This cast runs before the shimmer lookup, so a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-id error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.shimmerViewContainer;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            return new ParentingV3ParentPicksDetailsScreenBinding((LinearLayout) rootView, binding_parentingArticleDetailShimmer, binding_parentingParentPickDetailScreen, binding_parentingV2ErrorScreen, rootLayout, shimmerViewContainer);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
