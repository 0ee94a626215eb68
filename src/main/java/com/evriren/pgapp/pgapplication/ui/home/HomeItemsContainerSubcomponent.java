/*
 * Declares an AndroidInjector for the home items container, with a nested AndroidInjector.Factory
 * builder type.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.AndroidInjector;

public interface HomeItemsContainerSubcomponent extends AndroidInjector {

  interface HomeItemsContainerSubcomponentBuilder extends AndroidInjector.Factory {
  }

}
