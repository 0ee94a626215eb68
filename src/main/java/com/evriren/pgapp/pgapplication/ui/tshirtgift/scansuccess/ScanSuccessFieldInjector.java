/*
 * Provides a static setter that gives a ScanSuccessFragment its ScanningViewModel factory.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.scansuccess;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

public abstract class ScanSuccessFieldInjector {
    public static void injectFactory(ScanSuccessFragment instance, ScanningViewModel.Factory factory) {
        instance.scanViewModelFactory = factory;
    }
}
