/*
 * Dagger Android injector type with a nested factory interface and no members.
 */
package com.evriren.pgapp.pgapplication.ui;

import dagger.android.AndroidInjector;

public interface SplashSubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {}
}
