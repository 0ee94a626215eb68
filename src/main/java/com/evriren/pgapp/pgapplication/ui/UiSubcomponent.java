/*
 * Declares a raw Dagger Android injector interface plus a nested raw factory type.
 */
package com.evriren.pgapp.pgapplication.ui;

import dagger.android.AndroidInjector;

public interface UiSubcomponent extends AndroidInjector {

    interface UiSubcomponentBuilder extends AndroidInjector.Factory {}

}
