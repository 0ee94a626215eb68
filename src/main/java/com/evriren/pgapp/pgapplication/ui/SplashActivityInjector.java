/*
 * Static setters for the injected view-model factory fields of SplashActivity. Both must be
 * assigned before onCreate, because initViewModels builds the view models from them.
 */
package com.evriren.pgapp.pgapplication.ui;

import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel;

public abstract class SplashActivityInjector {
  public static void injectSplashViewModelFactory(
      SplashActivity activity, SplashViewModel.Factory factory) {
    activity.splashViewModelFactory = factory;
  }

  public static void injectTwoFactorViewModelFactory(
      SplashActivity activity, AccountViewModel.Factory factory) {
    activity.twoFactorViewModelFactory = factory;
  }
}
