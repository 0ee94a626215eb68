/*
 * Dagger AndroidInjector type with a nested Builder factory only.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackTransferSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
