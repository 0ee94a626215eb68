/*
 * Static setters that write the two view-model factories straight into CashBackActivity's fields,
 * so those fields must stay visible to this package.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;

public abstract class CashBackActivityInjector {

    public static void injectViewModelFactory(CashBackActivity activity, CashBackViewModel.CashBackViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }

    public static void injectCashBackViewModelFactory(CashBackActivity activity, AccountViewModel.Factory factory) {
        activity.cashBackViewModelFactory = factory;
    }
}
