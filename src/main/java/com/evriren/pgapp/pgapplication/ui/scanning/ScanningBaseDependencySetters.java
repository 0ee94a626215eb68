/*
 * Gives the injector a static setter that writes the view model factory into
 * ScanningBaseFragment's scanViewModelFactory field, which this class can reach because both share
 * the package.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel;

/**
 * Field setter used for injection.
 *
 */
public abstract class ScanningBaseDependencySetters {
    public static void setViewModelFactory(ScanningBaseFragment target, ScanningViewModel.Factory factory) {
        target.scanViewModelFactory = factory;
    }
}
