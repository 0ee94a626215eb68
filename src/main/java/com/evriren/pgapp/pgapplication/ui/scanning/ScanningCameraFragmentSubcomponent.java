package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningCameraFragmentSubcomponent extends b {
    /**
     * Builder declares nothing itself; everything comes from the extended interface.
     */
    interface Builder extends b.a {
    }
}
