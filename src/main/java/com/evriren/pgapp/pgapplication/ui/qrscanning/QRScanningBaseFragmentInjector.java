package com.evriren.pgapp.pgapplication.ui.qrscanning;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class QRScanningBaseFragmentInjector {

    /**
     * Must run before onCreate, which builds viewModel from this factory.
     */
    public static void injectViewModelFactory(final QRScanningBaseFragment target,
                                              final ScanningViewModel.Factory viewModelFactory) {
        target.viewModelFactory12 = viewModelFactory;
    }
}
