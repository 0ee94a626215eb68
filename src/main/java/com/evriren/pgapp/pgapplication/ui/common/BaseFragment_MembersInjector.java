/*
 * Twelve static setters, one for each listed BaseFragment field, and each writes its argument
 * straight into that field with no check, so null is stored as null and a second call overwrites.
 * The fields must stay non-private and non-final for this package to reach them. No setter reads
 * another field, so the calls can run in any order.
 */
package com.evriren.pgapp.pgapplication.ui.common;

/**
 * Sets the injected fields of BaseFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class BaseFragment_MembersInjector {
  /**
   * sessionHelper receives a ScreenFactory, and appLogger and analyticsHelper below likewise
   * receive an EnvironmentConfig and a DeviceInfoProvider.
   */
  public static void injectSessionHelper(BaseFragment instance, com.evriren.pgapp.pgapplication.utilities.ScreenFactory value) {
    instance.sessionHelper = value;
  }

  public static void injectAppLogger(BaseFragment instance, com.evriren.pgapp.common.EnvironmentConfig value) {
    instance.appLogger = value;
  }

  public static void injectContentCardsProvider(BaseFragment instance, com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsCounter value) {
    instance.contentCardsProvider = value;
  }

  public static void injectOktaManager(BaseFragment instance, com.evriren.pgapp.pgapplication.okta.OktaAuthManager value) {
    instance.oktaManager = value;
  }

  public static void injectDialogProvider(BaseFragment instance, com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory value) {
    instance.dialogProvider = value;
  }

  /**
   * Two different Factory types share the simple name AccountViewModel.Factory. This one is from
   * the viewmodels package and the next is from ui.common, so their imports must not be swapped.
   */
  public static void injectViewModelFactory(BaseFragment instance, com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel.Factory value) {
    instance.viewModelFactory = value;
  }

  public static void injectSharedViewModelFactory(BaseFragment instance, com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory value) {
    instance.sharedViewModelFactory = value;
  }

  public static void injectRemoteConfigs(BaseFragment instance, com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs value) {
    instance.remoteConfigs = value;
  }

  public static void injectAnalyticsHelper(BaseFragment instance, com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider value) {
    instance.analyticsHelper = value;
  }

  public static void injectAccountManager(BaseFragment instance, com.evriren.pgapp.account.PgAccountManager value) {
    instance.accountManager = value;
  }

  public static void injectPreferences(BaseFragment instance, com.evriren.pgapp.preferences.AppPreferences value) {
    instance.preferences = value;
  }

  public static void injectDeepLinkHandler(BaseFragment instance, com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder value) {
    instance.deepLinkHandler = value;
  }
}
