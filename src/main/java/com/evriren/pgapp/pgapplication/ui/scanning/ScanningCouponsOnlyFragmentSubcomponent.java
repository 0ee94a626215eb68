package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningCouponsOnlyFragmentSubcomponent extends b {
    /**
     * Builder adds nothing of its own to the extended interface.
     */
    interface Builder extends b.a {
    }
}
