/*
 * Dagger Android injector for the account-exists scanning screen, created by the nested Builder
 * factory.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningAccountExistsFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
