/*
 * Assigns an AccountViewModel factory to the viewModelFactory field of a
 * UserLevelUpdateOverlayActivity.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;

public abstract class UserLevelUpdateOverlayInjector {

  public static void injectViewModelFactory(UserLevelUpdateOverlayActivity instance, AccountViewModel.Factory factory) {
    instance.viewModelFactory=factory;
  }
}
