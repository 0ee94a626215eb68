/*
 * Dagger Android injector for the scanning fragment container, created via its nested Builder
 * factory.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningFragmentContainerSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
