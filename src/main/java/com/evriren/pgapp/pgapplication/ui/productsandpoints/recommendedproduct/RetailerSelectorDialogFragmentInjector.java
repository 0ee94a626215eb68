/*
 * Static setters that write straight into the dialog's package-visible fields. Neither checks for
 * null, a repeated call replaces the earlier value, and nothing fixes the order of the two calls.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct;

import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel;

public abstract class RetailerSelectorDialogFragmentInjector {

    /**
     * Both methods fill RetailerSelectorDialogFragment: this one sets the shared view-model
     * factory, and injectDetailsFragment sets the retailer adapter.
     */
    public static void injectScreenCallbacks(RetailerSelectorDialogFragment retailerSelectorDialogFragment, ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory viewModelFactory) {
        retailerSelectorDialogFragment.productsAndPointsViewModelFactory = viewModelFactory;
    }

    public static void injectDetailsFragment(RetailerSelectorDialogFragment retailerSelectorDialogFragment, RetailerAdapter retailerSelectorAdapter) {
        // The dialog keeps the passed adapter itself rather than a copy.
        retailerSelectorDialogFragment.retailerSelectorAdapter = retailerSelectorAdapter;
    }
}
