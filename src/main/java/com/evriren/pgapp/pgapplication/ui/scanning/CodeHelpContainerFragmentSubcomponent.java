package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.b;

/**
 * Dagger subcomponent
 *
 */
public interface CodeHelpContainerFragmentSubcomponent extends b {
    /**
     * No members of its own; Builder only extends the parent.
     */
    interface Builder extends b.a {
    }
}
