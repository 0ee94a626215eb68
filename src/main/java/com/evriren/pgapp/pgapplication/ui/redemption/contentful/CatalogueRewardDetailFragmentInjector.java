/*
 * Gives CatalogueRewardDetailFragment its main coroutine dispatcher by assigning the non-private
 * mainDispatcher field directly.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import kotlinx.coroutines.CoroutineDispatcher;

public  abstract class CatalogueRewardDetailFragmentInjector {
    public static void injectMainDispatcher(CatalogueRewardDetailFragment catalogueRewardDetailFragment, CoroutineDispatcher v) {
        catalogueRewardDetailFragment.mainDispatcher=v;
    }

}
