/*
 * Declares an AndroidInjector for home notifications, with a nested AndroidInjector.Factory
 * builder type.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.AndroidInjector;

public interface HomeNotificationSubcomponent extends AndroidInjector {

  interface HomeNotificationSubcomponentBuilder extends AndroidInjector.Factory {
  }
}
