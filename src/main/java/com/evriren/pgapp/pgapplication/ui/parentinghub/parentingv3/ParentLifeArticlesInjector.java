/*
 * Static helper that sets the articles adapter on a ParentPickListingFragment by writing its field
 * directly.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter;

public abstract class ParentLifeArticlesInjector {
    /**
     * Overwrites parentPickListItemsAdapter on ParentPickListingFragment; a null adapter is
     * stored as given.
     */
    public static void injectParentPickListItemsAdapter(
            ParentPickListingFragment listingFragment,
            ParentLifeArticlesAdapter articlesAdapter
    ) {
        // Direct field write, so that field must stay visible to this package.
        listingFragment.parentPickListItemsAdapter = articlesAdapter;
    }
}
