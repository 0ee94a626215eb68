package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningSuccessFragmentSubcomponent extends b {
    /**
     * Empty Builder; its contract is the extended interface alone.
     */
    interface Builder extends b.a {
    }
}
