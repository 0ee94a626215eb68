/*
 * Dagger Android injector for the browse-and-earn scanning screen, produced by its nested Builder
 * factory.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningBrowseAndEarnFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
