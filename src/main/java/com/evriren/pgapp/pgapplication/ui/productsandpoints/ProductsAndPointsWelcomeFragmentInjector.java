/*
 * Static helper that sets the view-model factory on a ProductsAndPointsWelcomeFragment by direct
 * field assignment, replacing any earlier value.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints;

public abstract class ProductsAndPointsWelcomeFragmentInjector {

    public static void injectProductsAndPointsViewModelFactory(ProductsAndPointsWelcomeFragment baseListFragment,
                                   ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory viewModelFactory) {
        baseListFragment.productsAndPointsViewModelFactory = viewModelFactory;
    }
}
