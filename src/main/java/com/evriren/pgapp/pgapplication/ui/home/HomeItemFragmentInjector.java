/*
 * Assigns a HomeViewModel factory to the viewModelFactory field of a HomeItemFragment, without
 * checking it.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class HomeItemFragmentInjector{
  public static void injectViewModelFactory(HomeItemFragment instance, HomeViewModel.HomeViewModelFactory factory) {
    instance.viewModelFactory=factory;
  }
}
