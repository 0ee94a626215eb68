package com.evriren.pgapp.pgapplication.ui.cashback;

public abstract class FragmentInjector {

    /**
     * Writes the field cashBackViewModelFactory directly, so it must stay visible in CashBackOfferDetailFragment.
     */
    public static void injectViewModelFactory(CashBackOfferDetailFragment fragment, CashBackViewModel.CashBackViewModelFactory factory) {
        fragment.cashBackViewModelFactory = factory;
    }
}
