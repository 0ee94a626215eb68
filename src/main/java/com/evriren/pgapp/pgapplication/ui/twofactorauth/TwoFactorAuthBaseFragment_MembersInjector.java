package com.evriren.pgapp.pgapplication.ui.twofactorauth;

/**
 * Sets the injected fields of TwoFactorAuthBaseFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class TwoFactorAuthBaseFragment_MembersInjector {
  public static void injectViewModelFactory(TwoFactorAuthBaseFragment instance, com.evriren.pgapp.pgapplication.viewmodels.TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory value) {
    instance.viewModelFactory = value;
  }
}
