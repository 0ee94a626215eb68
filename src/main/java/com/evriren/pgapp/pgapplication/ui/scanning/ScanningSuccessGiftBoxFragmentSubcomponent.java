package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface ScanningSuccessGiftBoxFragmentSubcomponent extends b {
    /**
     * Builder adds no methods; its whole contract is the parent interface.
     */
    interface Builder extends b.a {
    }
}
