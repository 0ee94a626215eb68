package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningFragmentContainerSubcomponent extends b {
    /**
     * Builder declares nothing; behaviour comes entirely from the parent interface.
     */
    interface Builder extends b.a {
    }
}
