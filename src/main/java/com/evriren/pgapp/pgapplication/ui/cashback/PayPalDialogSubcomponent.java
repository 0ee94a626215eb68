/*
 * Dagger AndroidInjector type with a nested Builder factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface PayPalDialogSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
