package com.evriren.pgapp.pgapplication.ui.twofactorauth;

/**
 * Sets the injected fields of TwoFactorAuthActivity that no other injector sets (written by build/gen_graph.py).
 */
public abstract class TwoFactorAuthActivity_MembersInjector {
  public static void injectViewModelFactory(TwoFactorAuthActivity instance, com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory value) {
    instance.viewModelFactory = value;
  }
}
