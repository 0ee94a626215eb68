/*
 * Raw Dagger AndroidInjector subcomponent whose Builder extends AndroidInjector.Factory to create
 * it.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import dagger.android.AndroidInjector;

public interface ReceiptScanningInstructionSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
