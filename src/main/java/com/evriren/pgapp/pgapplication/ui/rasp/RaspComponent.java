/*
 * Declares a Dagger Android injector with a nested injector factory Builder.
 */
package com.evriren.pgapp.pgapplication.ui.rasp;

import dagger.android.AndroidInjector;

public interface RaspComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
