package com.evriren.pgapp.pgapplication.ui.twofactorauth;

/**
 * Sets the injected fields of TwoFactorAuthCodeEntryFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class TwoFactorAuthCodeEntryFragment_MembersInjector {
  public static void injectRedemptionViewModelFactory(TwoFactorAuthCodeEntryFragment instance, com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory value) {
    instance.redemptionViewModelFactory = value;
  }
}
