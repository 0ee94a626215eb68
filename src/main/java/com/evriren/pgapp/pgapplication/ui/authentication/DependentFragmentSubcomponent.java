/*
 * Declares an AndroidInjector type with a nested AndroidInjector.Factory called Builder.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import dagger.android.AndroidInjector;

public interface DependentFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
