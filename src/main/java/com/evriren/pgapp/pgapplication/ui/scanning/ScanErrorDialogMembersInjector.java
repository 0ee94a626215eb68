/*
 * Static helper that sets the ScanningViewModel factory on a ScanErrorDialogFragment, whose field
 * is package-private.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class ScanErrorDialogMembersInjector {

    public static void injectViewModelFactory(ScanErrorDialogFragment fragment, ScanningViewModel.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
