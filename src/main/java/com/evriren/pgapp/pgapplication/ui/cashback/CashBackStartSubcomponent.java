/*
 * Dagger AndroidInjector type whose nested Builder is its factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackStartSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
