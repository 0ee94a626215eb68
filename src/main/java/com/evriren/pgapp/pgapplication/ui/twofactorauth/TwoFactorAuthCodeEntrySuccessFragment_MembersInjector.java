package com.evriren.pgapp.pgapplication.ui.twofactorauth;

/**
 * Sets the injected fields of TwoFactorAuthCodeEntrySuccessFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class TwoFactorAuthCodeEntrySuccessFragment_MembersInjector {
  public static void injectTextFormatter(TwoFactorAuthCodeEntrySuccessFragment instance, com.evriren.pgapp.pgapplication.ui.uiutilities.TranslatedTextFormatter value) {
    instance.textFormatter = value;
  }

  public static void injectPointsSafetyHelper(TwoFactorAuthCodeEntrySuccessFragment instance, com.evriren.pgapp.pgapplication.utilities.TextHighlighter value) {
    instance.pointsSafetyHelper = value;
  }
}
