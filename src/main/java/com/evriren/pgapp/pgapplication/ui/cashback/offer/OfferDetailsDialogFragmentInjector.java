/*
 * Sets an OfferDetailsDialogFragment's CashBackOfferViewModel factory field, so injection can
 * supply it after the dialog is constructed.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

abstract public class OfferDetailsDialogFragmentInjector {
    public static void injectOffersViewModelFactory(OfferDetailsDialogFragment dialogFragment,
                                   CashBackOfferViewModel.Factory viewModelFactory) {
        dialogFragment.offersViewModelFactory = viewModelFactory;
    }
}
