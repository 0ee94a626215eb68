/*
 * One static setter assigns the CashBackOfferViewModel.Factory directly, so the field must stay
 * non-private and non-final. A null argument is stored as is, and a later call overwrites it.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection;

import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel;

/**
 * Sets the view model factory field offersViewModelFactory on OfferContainerSectionBaseFragment.
 */
public abstract class OfferContainerSectionBaseFragmentInjector {

    public static void injectViewModelFactory(OfferContainerSectionBaseFragment instance, CashBackOfferViewModel.Factory viewModelFactory) {
        instance.offersViewModelFactory = viewModelFactory;
    }
}
