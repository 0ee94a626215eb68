/*
 * Sets a ProductFragment's productViewModelFactory field from outside the fragment, so injection
 * code can supply the view-model factory directly.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen;

public abstract class ProductFragmentInjector {

    public static void injectProductViewModelFactory(
            final ProductFragment productFragment,
            final DstProductViewModelFactory dstProductViewModelFactory) {
        productFragment.productViewModelFactory = dstProductViewModelFactory;
    }

}
