/*
 * Dagger AndroidInjector type; its Builder is the injector factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackUnlinkSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
