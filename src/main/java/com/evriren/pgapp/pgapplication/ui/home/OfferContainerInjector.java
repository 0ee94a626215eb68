/*
 * Sets the cash back view model factory on an OfferContainerFragment by writing its field
 * directly, without a null check.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;

public abstract class OfferContainerInjector {
    public static void injectViewModelFactory(
            OfferContainerFragment instance,
            CashBackViewModel.CashBackViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
