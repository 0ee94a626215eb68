/*
 * Assigns the RetailerAdapter directly to RetailerSelectionDialogFragment's
 * retailerSelectorAdapter field, from within the same package.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public  abstract class RetailerSelectionDialogFragmentInjector {
    public static void injectRetailerSelectorAdapter(RetailerSelectionDialogFragment retailerSelectionDialogFragment, RetailerAdapter v) {
        retailerSelectionDialogFragment.retailerSelectorAdapter=v;
    }
}
