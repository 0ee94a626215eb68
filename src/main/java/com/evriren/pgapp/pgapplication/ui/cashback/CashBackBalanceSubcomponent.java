/*
 * Dagger AndroidInjector type whose nested Builder is its factory; it declares nothing else.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackBalanceSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
