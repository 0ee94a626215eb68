/*
 * Declares a raw Dagger Android injector and its nested raw factory, with no members.
 */
package com.evriren.pgapp.pgapplication.ui;

import dagger.android.AndroidInjector;

public interface ThirdUiSubcomponent extends AndroidInjector {

    interface ThirdUiSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
