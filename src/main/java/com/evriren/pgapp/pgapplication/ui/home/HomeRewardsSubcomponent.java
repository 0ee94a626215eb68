/*
 * Declares an AndroidInjector for home rewards, with a nested AndroidInjector.Factory builder
 * type.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import dagger.android.AndroidInjector;

public interface HomeRewardsSubcomponent extends AndroidInjector{

  interface HomeRewardsSubcomponentBuilder extends AndroidInjector.Factory{}
}
