/*
 * Assigns an injected HomeViewModelFactory to the fragment's field, replacing any earlier value
 * without checks.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel;

public abstract class ExplorePampersFragmentMembersInjector {
  public static void injectHomeViewModelFactory(ExplorePampersFragment instance,
      HomeViewModel.HomeViewModelFactory homeViewModelFactory) {
    instance.homeViewModelFactory = homeViewModelFactory;
  }
}
