/*
 * Dagger AndroidInjector type; its nested Builder serves as the factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackFlowSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
