/*
 * Dagger AndroidInjector type with only a nested Builder factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackLinkSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
