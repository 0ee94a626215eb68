package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;

/**
 * Sets the injected view model factory on a {@link ReceiptScanningResultFragment}.
 */
public abstract class ReceiptScanningResultFragmentInjector {

    /**
     * Writes the field directly, so the fragment must expose viewModelFactory to this package.
     */
    public static void injectViewModelFactory(ReceiptScanningResultFragment instance, TransactionHistoryViewModel.Factory resultBuilder) {
        instance.viewModelFactory = resultBuilder;
    }
}
