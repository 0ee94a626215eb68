/*
 * Dagger AndroidInjector type with a nested Builder factory and no other members.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.AndroidInjector;

public interface CashBackDialogSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
