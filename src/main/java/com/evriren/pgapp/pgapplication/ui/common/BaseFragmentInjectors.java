/*
 * Static setters that write injected objects into fields of a BaseFragment, one field per method.
 * They follow the same rules as the activity setters: distinct fields, no reads, no null checks,
 * any call order, and the last call wins. The fragment set is smaller and stores several objects
 * under names different from the activity's.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory;
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsCounter;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.utilities.ScreenFactory;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.evriren.pgapp.preferences.AppPreferences;

public abstract class BaseFragmentInjectors {
  public static void injectAccountManager(BaseFragment instance, PgAccountManager pgAccountManager) {
    instance.accountManager = pgAccountManager;
  }

  public static void injectUtilities(BaseFragment instance, DeviceInfoProvider appHelper) {
    // The DeviceInfoProvider is stored in the field analyticsHelper.
    instance.analyticsHelper = appHelper;
  }

  /**
   * EnvironmentConfig goes into a field named appLogger here, but into featureFlags on
   * BaseActivity.
   */
  public static void injectCommonDependency(BaseFragment instance, EnvironmentConfig appLogger) {
    instance.appLogger = appLogger;
  }

  public static void injectDeepLinkHandler(BaseFragment instance,
      DeeplinkIntentBuilder deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectDialogHelper(BaseFragment instance, DialogFactory dialogProvider) {
    instance.dialogProvider = dialogProvider;
  }

  public static void injectRemoteConfigs(BaseFragment instance,
      PgFirebaseRemoteConfigs remoteConfigs) {
    instance.remoteConfigs = remoteConfigs;
  }

  /**
   * Takes the AccountViewModel factory of this package, while injectViewModelFactory takes the
   * imported one from the viewmodels package. They are different types with the same simple name
   * and go into different fields.
   */
  public static void injectNavigationFactory(BaseFragment instance,
      com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory sharedViewModelFactory) {
    // The shared AccountViewModel factory is stored in sharedViewModelFactory.
    instance.sharedViewModelFactory = sharedViewModelFactory;
  }

  /**
   * A ContentCardsCounter stored as contentCardsProvider; the activity setters have no counterpart
   * to it.
   */
  public static void injectContentCardsProvider(BaseFragment instance,
      ContentCardsCounter contentCardsProvider) {
    instance.contentCardsProvider = contentCardsProvider;
  }

  public static void injectOktaManager(BaseFragment instance, OktaAuthManager oktaManager) {
    instance.oktaManager = oktaManager;
  }

  public static void injectPreferences(BaseFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Despite the method name, stores a ScreenFactory in sessionHelper.
   */
  public static void injectSessionHelper(BaseFragment instance, ScreenFactory sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }

  public static void injectViewModelFactory(BaseFragment instance,
      AccountViewModel.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
