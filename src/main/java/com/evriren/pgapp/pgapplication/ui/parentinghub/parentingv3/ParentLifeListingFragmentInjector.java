/*
 * Static helper that assigns the given articles adapter straight to a ParentLifeListingFragment
 * field, replacing any earlier one.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter;

public abstract class ParentLifeListingFragmentInjector {
    public static void injectParentLifeItemsAdapter(
            ParentLifeListingFragment listingFragment,
            ParentLifeArticlesAdapter articlesAdapter
    ) {
        // A null adapter is stored as given.
        listingFragment.parentLifeItemsAdapter = articlesAdapter;
    }
}
