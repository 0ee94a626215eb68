package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningBrowseAndEarnFragmentSubcomponent extends b {
    /**
     * Builder declares no members; all come from the parent interface.
     */
    interface Builder extends b.a {
    }
}
