/*
 * Provider that creates a new ReceiptScanActionCardPrefs on each get(), with a single shared
 * factory returned by getInstance.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.newflow;

import javax.inject.Provider;

public final class ReceiptScanningViewModelFactory implements
                                                   Provider<ReceiptScanActionCardPrefs> {
    @Override
    public ReceiptScanActionCardPrefs get() {
        return create();
    }

    public static ReceiptScanningViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ReceiptScanActionCardPrefs create() {
        return new ReceiptScanActionCardPrefs();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the singleton is created
     * lazily and once.
     */
    private static abstract class InstanceHolder {
        private static final ReceiptScanningViewModelFactory INSTANCE = new ReceiptScanningViewModelFactory();
    }
}
