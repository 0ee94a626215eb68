/*
 * Dagger Android injector for the code capture pager screen, built by its nested Builder factory.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent
 *
 */
public interface CodeCapturePagerFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
