package com.evriren.pgapp.pgapplication.ui.twofactorauth;

/**
 * Sets the injected fields of TwoFactorAuthNumberEntryFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class TwoFactorAuthNumberEntryFragment_MembersInjector {
  public static void injectTextWatcherFactory(TwoFactorAuthNumberEntryFragment instance, com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider value) {
    instance.textWatcherFactory = value;
  }
}
