package com.evriren.pgapp.pgapplication.ui.cashback;

public abstract class FragmentInjector {

    /**
     * Writes the field directly, so it must stay package-visible in CashBackOfferDetailFragment.
     */
    public static void injectViewModelFactory(CashBackOfferDetailFragment fragment, CashBackViewModel.CashBackViewModelFactory factory) {
        fragment.viewModelFactory = factory;
    }
}
