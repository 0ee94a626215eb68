/*
 * Dagger Android injector subcomponent with a nested Builder acting as its AndroidInjector
 * factory.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import dagger.android.AndroidInjector;

public interface ReceiptScanningConfirmSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
