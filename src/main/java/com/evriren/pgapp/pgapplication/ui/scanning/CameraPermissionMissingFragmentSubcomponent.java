/*
 * Dagger Android injector for the missing camera permission screen, created through the nested
 * Builder factory.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface CameraPermissionMissingFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
