/*
 * Static helper that writes the cash back view model factory into CashBackScanSuccessFragment.
 * This has to happen before onCreateView, which uses the factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;

public abstract class CashBackScanSuccessInjector {

    public static void injectViewModelFactory(CashBackScanSuccessFragment instance, CashBackViewModel.CashBackViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
