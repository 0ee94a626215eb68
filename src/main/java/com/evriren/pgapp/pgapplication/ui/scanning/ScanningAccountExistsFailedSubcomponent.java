/*
 * Dagger Android injector for the failed account-exists screen, obtained through its nested
 * Builder factory.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningAccountExistsFailedSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
