/*
 * Static helper that assigns the given view-model factory directly to a
 * ProductsAndPointsBaseFragment field. The field must be visible from this package.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints;

public abstract class ProductsAndPointsBaseInjector {

    public static void injectProductsAndPointsViewModelFactory(ProductsAndPointsBaseFragment baseFragment,
                                   ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory viewModelFactory) {
        baseFragment.productsAndPointsViewModelFactory = viewModelFactory;
    }
}
