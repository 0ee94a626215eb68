package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface CodeHelpContainerFragmentSubcomponent extends AndroidInjector {
    /**
     * No members of its own; Builder only extends the parent.
     */
    interface Builder extends AndroidInjector.Factory {
    }
}
