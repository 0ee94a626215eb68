/*
 * Binds an inflated feed-rewards layout whose root is a LinearLayout, resolving six child views by
 * id into public final fields so callers can use them without their own lookups. The static bind
 * method checks the views one after another, nesting each lookup inside the previous success. It
 * either returns a fully populated instance or throws an exception naming the first id it could
 * not find. Callers reach the root view through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedRewardsRedesignedBinding implements ViewBinding {

    /**
     * This holds the root itself, not a child: bind passes the cast root for this argument, so it
     * is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rewardsTitleContainer;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final TranslationTextView sectionTitle;

    @NonNull
    public final UnderlineTextView seeMoreBottomCta;

    @NonNull
    public final UnderlineTextView seeMoreTitle;

    @NonNull
    public final RecyclerView feedRewardsRecyclerView;

    @NonNull
    public final LinearLayout loaderContainer;

    /**
     * The root is exposed only through getRoot, whose return type narrows ViewBinding's View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private FragmentFeedRewardsRedesignedBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull RecyclerView categoryRecyclerView,
            @NonNull TranslationTextView sectionTitle,
            @NonNull UnderlineTextView seeMoreBottomCta,
            @NonNull UnderlineTextView seeMoreTitle,
            @NonNull RecyclerView rewardsRecyclerView,
            @NonNull LinearLayout loaderContainer
    ) {
        this.rootView = rootView;
        this.rewardsTitleContainer = container;
        this.categoryRecyclerView = categoryRecyclerView;
        this.sectionTitle = sectionTitle;
        this.seeMoreBottomCta = seeMoreBottomCta;
        this.seeMoreTitle = seeMoreTitle;
        this.feedRewardsRecyclerView = rewardsRecyclerView;
        this.loaderContainer = loaderContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * The root is cast before any lookup, so a root that is not a LinearLayout fails with
     * ClassCastException before any missing-view check can run.
     */
    @NonNull public static FragmentFeedRewardsRedesignedBinding bind(@NonNull View rootView) {
        LinearLayout container = (LinearLayout) rootView;

        // id always names the lookup in progress. When a check fails, control falls out of the
        // nested ifs with id still set to that view, and the throw below reports it. For example,
        // if the section title is absent, id is feedRewardSectionTitle and the category list was
        // already found.
        int id = R.id.feedRewardCategoryRecyclerView;
        RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.feedRewardCategoryRecyclerView);
        if (categoryRecyclerView != null) {
            id = R.id.feedRewardSectionTitle;
            TranslationTextView sectionTitle = ViewBindings.findChildViewById(rootView, R.id.feedRewardSectionTitle);
            if (sectionTitle != null) {
                id = R.id.feedRewardSeeMoreBottomCTA;
                UnderlineTextView seeMoreBottomCta = ViewBindings.findChildViewById(rootView, R.id.feedRewardSeeMoreBottomCTA);
                if (seeMoreBottomCta != null) {
                    id = R.id.feedRewardSeeMoreTitle;
                    UnderlineTextView seeMoreTitle = ViewBindings.findChildViewById(rootView, R.id.feedRewardSeeMoreTitle);
                    if (seeMoreTitle != null) {
                        id = R.id.feedRewardsRecyclerView;
                        RecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.feedRewardsRecyclerView);
                        if (rewardsRecyclerView != null) {
                            id = R.id.rewardLoaderContainer;
                            LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, R.id.rewardLoaderContainer);
                            if (loaderContainer != null) {
                                // This line is reached only when all six lookups returned
                                // non-null. The root appears twice, once as the binding root and
                                // once as the title container.
                                return new FragmentFeedRewardsRedesignedBinding(
                                        (LinearLayout) rootView, container, categoryRecyclerView, sectionTitle,
                                        seeMoreBottomCta, seeMoreTitle, rewardsRecyclerView, loaderContainer);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. Because the lookups stop at the first failure, only the
        // first missing view is named, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
