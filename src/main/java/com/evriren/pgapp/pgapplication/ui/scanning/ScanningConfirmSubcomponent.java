/*
 * Declares a Dagger Android injector whose nested Builder is its factory type.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningConfirmSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
