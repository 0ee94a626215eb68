/*
 * Member-injection helper that assigns the given scanning view-model factory into a
 * ScanSuccessNoTrackerFragment's package-visible field.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class ScanSuccessNoTrackerFragmentInjector {
        public static void injectScanViewModelFactory(ScanSuccessNoTrackerFragment instance, ScanningViewModel.Factory factory) {
            instance.scanViewModelFactory = factory;
        }
}
