package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningAccountExistsFragmentSubcomponent extends b {
    /**
     * Builder adds nothing beyond the interface it extends.
     */
    interface Builder extends b.a {
    }
}
