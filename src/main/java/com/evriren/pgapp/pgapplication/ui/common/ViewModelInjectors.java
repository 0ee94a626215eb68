/*
 * Static setters that store a SplashViewModel factory and an AccountViewModel factory, both from
 * the viewmodels package, into two fields of an OnboardingBaseActivity. Each writes one field,
 * reads nothing and does not check for null.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.SplashViewModel;

public abstract class ViewModelInjectors {
  public static void injectFactory(OnboardingBaseActivity instance,
      SplashViewModel.Factory factory) {
    instance.appViewModelFactory = factory;
  }

  public static void injectViewModelFactory(OnboardingBaseActivity instance,
      AccountViewModel.Factory factory) {
    instance.userViewModelFactory = factory;
  }
}
