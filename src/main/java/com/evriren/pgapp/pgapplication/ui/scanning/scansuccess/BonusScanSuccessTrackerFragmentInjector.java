/*
 * Member-injection helper that assigns a scanning view-model factory into a
 * BonusScanSuccessTrackerFragment's field; it stores the factory itself, not a built view model.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class BonusScanSuccessTrackerFragmentInjector {
    public static void injectViewModel(BonusScanSuccessTrackerFragment instance, ScanningViewModel.Factory factory) {
        instance.scanViewModelFactory = factory;
    }
}
