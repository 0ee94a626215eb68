package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection;

import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel;

/**
 * Static helper that stores the cash back offer view model factory into OfferSectionBaseFragment's
 * offersViewModelFactory field.
 */
public abstract class OfferSectionBaseFragmentInjector {

    public static void injectViewModelFactory(OfferSectionBaseFragment instance, CashBackOfferViewModel.Factory viewModelFactory) {
        instance.offersViewModelFactory = viewModelFactory;
    }
}
