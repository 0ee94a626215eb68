/*
 * Assigns a HomeViewModel factory to the viewModelFactory field of a HomeItemsContainerFragment; a
 * null argument is stored as is.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class HomeItemsContainerFragmentInjector{
  public static void injectViewModelFactory(HomeItemsContainerFragment instance, HomeViewModel.HomeViewModelFactory factory) {
    instance.viewModelFactory=factory;
  }
}
