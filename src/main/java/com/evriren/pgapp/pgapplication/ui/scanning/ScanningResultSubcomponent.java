package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector; its Builder is the factory Dagger uses.
 */
public interface ScanningResultSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
