package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface CodeCapturePagerFragmentSubcomponent extends b {
    /**
     * Empty Builder; nothing is declared beyond the extended interface.
     */
    interface Builder extends b.a {
    }
}
