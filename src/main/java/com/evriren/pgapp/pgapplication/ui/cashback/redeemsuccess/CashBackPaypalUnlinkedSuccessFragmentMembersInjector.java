/*
 * Two static setters write the fragment's cashBackViewModelFactory and scanViewModelFactory by
 * plain assignment. They touch different fields, so they can run in either order, and neither
 * checks for null.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

/**
 * Both setters target CashBackPaypalUnlinkedSuccessFragment. injectScanViewModelFactory sets the
 * scanning view model factory, not a translation object.
 */
public abstract class CashBackPaypalUnlinkedSuccessFragmentMembersInjector {

    public static void injectViewModelFactory(CashBackPaypalUnlinkedSuccessFragment instance, CashBackViewModel.CashBackViewModelFactory cashBackViewModelFactory) {
        instance.cashBackViewModelFactory = cashBackViewModelFactory;
    }

    public static void injectScanViewModelFactory(CashBackPaypalUnlinkedSuccessFragment instance, ScanningViewModel.Factory scanViewModelFactory) {
        instance.scanViewModelFactory = scanViewModelFactory;
    }
}
