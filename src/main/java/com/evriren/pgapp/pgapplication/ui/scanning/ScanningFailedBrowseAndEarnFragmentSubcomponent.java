package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningFailedBrowseAndEarnFragmentSubcomponent extends b {
    /**
     * Empty Builder; its whole contract is the extended interface.
     */
    interface Builder extends b.a {
    }
}
