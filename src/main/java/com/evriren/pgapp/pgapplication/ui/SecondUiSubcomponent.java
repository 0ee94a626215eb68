/*
 * Declares a raw Dagger Android injector interface with a nested raw factory type.
 */
package com.evriren.pgapp.pgapplication.ui;

import dagger.android.AndroidInjector;

public interface SecondUiSubcomponent extends AndroidInjector {

    interface SecondUiSubcomponentBuilder extends AndroidInjector.Factory {}

}
