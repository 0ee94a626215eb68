/*
 * Member-injection helper that assigns the given scanning view-model factory straight into a
 * CameraImageReviewFragment's package-visible field.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.nowipes;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class CameraImageReviewFragmentInjector {
        public static void injectScanViewModelFactory(CameraImageReviewFragment instance, ScanningViewModel.Factory factory) {
            instance.scanViewModelFactory = factory;
        }
}
