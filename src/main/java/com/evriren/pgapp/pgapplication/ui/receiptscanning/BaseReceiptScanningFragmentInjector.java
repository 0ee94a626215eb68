package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

/**
 * Sets the injected view model factory on a {@link BaseReceiptScanningFragment}.
 */
public abstract class BaseReceiptScanningFragmentInjector {

    /**
     * Writes the package-private field directly, so this class must stay in the fragment's
     * package.
     */
    public static void injectViewModelFactory(BaseReceiptScanningFragment instance, ScanningViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
