/*
 * Dagger Android injector with a nested Builder extending AndroidInjector.Factory; it declares no
 * members of its own.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import dagger.android.AndroidInjector;

public interface ConfirmationFragmentSubcomponent extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }
}
