/*
 * Lets outside code set ParentingV3Fragment's related-articles adapter through one static method,
 * without an instance of this abstract class.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles.ParentLifeArticlesAdapter;

public abstract class ParentingV3FragmentInjector {
    /**
     * Stores the adapter in ParentingV3Fragment's parentLifeArticlesAdapter, replacing any earlier
     * one.
     */
    public static void injectParentLifeArticlesAdapter(
            ParentingV3Fragment fragment,
            ParentLifeArticlesAdapter adapter
    ) {
        // This is a direct field write, so the field must stay non-private.
        fragment.parentLifeArticlesAdapter = adapter;
    }
}
