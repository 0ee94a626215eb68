/*
 * Declares an AndroidInjector for home scan, with a nested AndroidInjector.Factory type.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.AndroidInjector;

public interface HomeScanSubcomponent extends AndroidInjector{

  interface HomeScanSubcomponentBuilder extends AndroidInjector.Factory{}
}
