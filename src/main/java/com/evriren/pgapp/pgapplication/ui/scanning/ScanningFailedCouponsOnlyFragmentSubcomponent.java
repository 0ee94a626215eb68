package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningFailedCouponsOnlyFragmentSubcomponent extends b {
    /**
     * No members declared here; Builder only extends the parent.
     */
    interface Builder extends b.a {
    }
}
