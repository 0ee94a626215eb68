/*
 * Binds the stub_parenting_explore_info_item layout, a ConstraintLayout holding three text views,
 * to typed fields. inflate creates the tree and passes its root to bind. bind locates the three
 * children by ID and throws naming the first one that is absent. The root itself is exposed both
 * as rootLayout and through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import com.pg.clubpampers.android.pl.R;

public final class StubParentingExploreInfoItemBinding implements androidx.viewbinding.ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView exploreCardNewContentBadge;
    public final android.widget.TextView exploreCardTitle;
    public final com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView parentingExploreCardNoOfArticles;
    /**
     * Same object as rootView: it is set from the bound root, not found as a child.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private StubParentingExploreInfoItemBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView exploreCardNewContentBadge,
        android.widget.TextView exploreCardTitle,
        com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView parentingExploreCardNoOfArticles,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        this.rootView = rootView;
        this.exploreCardNewContentBadge = exploreCardNewContentBadge;
        this.exploreCardTitle = exploreCardTitle;
        this.parentingExploreCardNoOfArticles = parentingExploreCardNoOfArticles;
        this.rootLayout = rootLayout;
    }

    public static StubParentingExploreInfoItemBinding bind(android.view.View rootView) {
        // Required views are looked up in order; the first missing one is reported by its resource name.
        int id;
missingId: {
            id = R.id.exploreCardNewContentBadge;
            // findChildViewById is generic, so its result is cast to TranslationTextView on
            // assignment; a view with this ID of another type throws ClassCastException instead of
            // the missing-view error.
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView exploreCardNewContentBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exploreCardNewContentBadge == null) {
                break missingId;
            }

            id = R.id.exploreCardTitle;
            android.widget.TextView exploreCardTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (exploreCardTitle == null) {
                break missingId;
            }

            id = R.id.parentingExploreCardNoOfArticles;
            com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView parentingExploreCardNoOfArticles = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (parentingExploreCardNoOfArticles == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a wrong root type
            // surfaces as ClassCastException, not as the missing-ID exception.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new StubParentingExploreInfoItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, exploreCardNewContentBadge,
                exploreCardTitle, parentingExploreCardNoOfArticles, rootLayout);
        }
        // id holds the ID set just before the failed lookup; for example, it is
        // R.id.exploreCardTitle when the badge was found but the title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StubParentingExploreInfoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so parent only supplies layout params; addView does
        // the attaching when requested, which needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.stub_parenting_explore_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
