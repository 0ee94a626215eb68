package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

import kotlinx.coroutines.d0;

/**
 * Assigns the injected value to the fragment's mainDispatcher field.
 */
public  abstract class CatalogueRewardDetailFragmentInjector {
    public static void injectMainDispatcher(CatalogueRewardDetailFragment catalogueRewardDetailFragment, d0 v) {
        catalogueRewardDetailFragment.mainDispatcher=v;
    }

}
