/*
 * Five static setters write CommonBaseFragment's fields by plain assignment, with no null checks
 * and no order between them, and a repeat call overwrites the field.
 */
package com.evriren.pgapp.pgapplication.ui.common;

/**
 * Sets the injected fields of CommonBaseFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class CommonBaseFragment_MembersInjector {
  public static void injectTranslator(CommonBaseFragment instance, com.evriren.pgapp.pgapplication.translation.TranslationStore value) {
    instance.translator = value;
  }

  public static void injectDeepLinkHandler(CommonBaseFragment instance, com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder value) {
    instance.deepLinkHandler = value;
  }

  public static void injectOktaManager(CommonBaseFragment instance, com.evriren.pgapp.pgapplication.okta.OktaAuthManager value) {
    instance.oktaManager = value;
  }

  /**
   * The viewmodels AccountViewModel.Factory goes here, while sharedViewModelFactory takes the
   * ui.common one of the same simple name.
   */
  public static void injectViewModelFactory(CommonBaseFragment instance, com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void injectSharedViewModelFactory(CommonBaseFragment instance, com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory value) {
    instance.sharedViewModelFactory = value;
  }
}
