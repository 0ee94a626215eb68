/*
 * Sets the receipt fragment factory and the view-model factory on a ScanningActivity instance, one
 * static method per field; each is a plain assignment, so it must run before the activity reads
 * that field.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanNavigator;
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class ScanningActivityInjector {

    public static void injectReceiptFragmentFactory(ScanningActivity instance, ReceiptScanNavigator.Builder receiptScanningFactory) {
        instance.receiptFragmentFactory = receiptScanningFactory;
    }

    public static void injectViewModelFactory(ScanningActivity instance, ScanningViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
