/*
 * Static helper that stores the given view-model factory in a ProductsAndPointsFragment field
 * exactly as passed.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints;

public abstract class ProductsAndPointsFragmentInjector {

    public static void injectHeaderFragment(ProductsAndPointsFragment headerFragment, ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory viewModelFactory) {
        headerFragment.productsAndPointsViewModelFactory = viewModelFactory;
    }
}
