package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningManualEntryFragmentSubcomponent extends b {
    /**
     * Empty Builder; all members are inherited from the extended interface.
     */
    interface Builder extends b.a {
    }
}
