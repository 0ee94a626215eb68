/*
 * Wraps an already inflated listing layout whose root is a LinearLayout, giving typed access to
 * five feed containers, a scroll view, two inner LinearLayouts, a shadow view and three nested
 * bindings. The static bind checks twelve child ids one after another, each lookup nested inside
 * the success of the one before. It builds the binding only when every id is found. The first id
 * that comes back null is named in the NullPointerException thrown at the end. The header, top bar
 * and error screen children are handed to their own binding classes as soon as each is found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3AmbListingBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; it is a different object from rootLayout,
     * which is looked up below it by id.
     */
    private final LinearLayout rootView;

    public final FrameLayout homeFeedFifthContainer;

    public final FrameLayout homeFeedFirstContainer;

    public final FrameLayout homeFeedFourthContainer;

    public final FrameLayout homeFeedSecondContainer;

    public final FrameLayout homeFeedThirdContainer;

    /**
     * Built from the child whose layout id is homeHeader; the field name and the id differ.
     */
    public final RewardsHeaderBinding header;

    public final NestedScrollView nestedScrollView;

    public final LinearLayout parentLayout;

    public final ParentingTopBarBinding parentingTopBarDependentContainerFrame;

    public final ErrorScreenBinding parentingV2ErrorScreenView;

    public final LinearLayout rootLayout;

    /**
     * Found under the layout id shadow; the field name differs from the id.
     */
    public final View milestoneListingShadow;

    /**
     * Arguments arrive in bind's lookup order, so the first FrameLayout argument is the fifth
     * container and the fifth one is the third container; swapping any two would bind the wrong
     * containers without any error.
     */
    private FragmentParentingV3AmbListingBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, RewardsHeaderBinding rewardsHeaderBinding, NestedScrollView nestedScrollView, LinearLayout linearLayout2, ParentingTopBarBinding parentingTopBarBinding, ErrorScreenBinding errorScreenBinding, LinearLayout linearLayout3, View view) {
        this.rootView = linearLayout;
        this.homeFeedFifthContainer = frameLayout;
        this.homeFeedFirstContainer = frameLayout2;
        this.homeFeedFourthContainer = frameLayout3;
        this.homeFeedSecondContainer = frameLayout4;
        this.homeFeedThirdContainer = frameLayout5;
        this.header = rewardsHeaderBinding;
        this.nestedScrollView = nestedScrollView;
        this.parentLayout = linearLayout2;
        this.parentingTopBarDependentContainerFrame = parentingTopBarBinding;
        this.parentingV2ErrorScreenView = errorScreenBinding;
        this.rootLayout = linearLayout3;
        this.milestoneListingShadow = view;
    }

    /**
     * Expects the root of this listing layout; each lookup searches the tree below view and never
     * matches view itself.
     */
    public static FragmentParentingV3AmbListingBinding bind(View view) {
        // id is reassigned before each lookup, so when one fails it still holds that view's id
        // after the nested ifs fall through to the throw.
        int id = R.id.homeFeedFifthContainer;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.homeFeedFirstContainer;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.homeFeedFourthContainer;
                FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, id);
                if (frameLayout3 != null) {
                    id = R.id.homeFeedSecondContainer;
                    FrameLayout frameLayout4 = ViewBindings.findChildViewById(view, id);
                    if (frameLayout4 != null) {
                        id = R.id.homeFeedThirdContainer;
                        FrameLayout frameLayout5 = ViewBindings.findChildViewById(view, id);
                        if (frameLayout5 != null) {
                            id = R.id.homeHeader;
                            View homeHeaderView = ViewBindings.findChildViewById(view, id);
                            if (homeHeaderView != null) {
                                // The header child is bound right away, before the remaining ids
                                // are checked, so its binding is built even when a later lookup
                                // fails and bind throws.
                                RewardsHeaderBinding homeHeaderBinding = RewardsHeaderBinding.bind(homeHeaderView);
                                id = R.id.nestedScrollView;
                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
                                if (nestedScrollView != null) {
                                    id = R.id.parentLayout;
                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.parentingTopBarDependentContainerFrame;
                                        View topBarView = ViewBindings.findChildViewById(view, id);
                                        if (topBarView != null) {
                                            ParentingTopBarBinding topBarBinding = ParentingTopBarBinding.bind(topBarView);
                                            id = R.id.parentingV2ErrorScreenView;
                                            View errorScreenView = ViewBindings.findChildViewById(view, id);
                                            if (errorScreenView != null) {
                                                ErrorScreenBinding errorScreenBinding = ErrorScreenBinding.bind(errorScreenView);
                                                id = R.id.rootLayout;
                                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                                if (linearLayout2 != null) {
                                                    id = R.id.shadow;
                                                    View shadowView = ViewBindings.findChildViewById(view, id);
                                                    if (shadowView != null) {
                                                        // The cast runs only after all twelve lookups
                                                        // succeed, so a root that is not a LinearLayout
                                                        // fails with ClassCastException rather than the
                                                        // missing-view error.
                                                        return new FragmentParentingV3AmbListingBinding((LinearLayout) view, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, homeHeaderBinding, nestedScrollView, linearLayout, topBarBinding, errorScreenBinding, linearLayout2, shadowView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if homeFeedFirstContainer is
        // absent, id still holds R.id.homeFeedFirstContainer, and its full resource name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object that was passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
