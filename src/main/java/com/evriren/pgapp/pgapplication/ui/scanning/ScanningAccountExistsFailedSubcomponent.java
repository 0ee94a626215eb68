package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningAccountExistsFailedSubcomponent extends b {
    /**
     * Empty Builder; every member comes from the extended interface.
     */
    interface Builder extends b.a {
    }
}
