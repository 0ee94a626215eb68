/*
 * Sets the related-articles adapter on a RelatedArticlesBaseFragment by writing its field
 * directly, so that field must be visible from this package.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter;

public abstract class RelatedArticlesBaseFragmentInjector {

    public static void injectRelatedArticleItemsAdapter(RelatedArticlesBaseFragment articlesBaseFragment,
                                      ParentLifeArticlesAdapter relatedArticlesAdapter) {
        // Overwrites any adapter already set.
        articlesBaseFragment.relatedArticleItemsAdapter = relatedArticlesAdapter;
    }

}
