/*
 * Static setters that write injected objects into fields of a BaseActivity, one field per method.
 * Each method assigns a distinct field and reads nothing, so the methods can be called in any
 * order, a second call overwrites the first, and a null argument leaves its field null. The target
 * fields must be visible from this package, so they cannot be private. Several method names match
 * neither the parameter type nor the target field, so identify each method by its parameter type
 * and the field it assigns.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.account.PgAccountManager;
import com.evriren.pgapp.api.utilities.NetworkUtils;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.okta.OktaAuthManager;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.ui.rasp.RaspViewModel;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.TransactionHistoryUpdateNotifier;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;
import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel;
import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.ApiErrorTracker;

public abstract class BaseActivityInjectors {
  public static void injectAccountManager(BaseActivity instance, PgAccountManager pgAccountManager) {
    instance.accountManager = pgAccountManager;
  }

  public static void injectUtilities(BaseActivity instance, DeviceInfoProvider appHelper) {
    // The DeviceInfoProvider is stored in the field appHelper.
    instance.appHelper = appHelper;
  }

  public static void injectCommonDependency(BaseActivity instance,
      EnvironmentConfig featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectDeepLinkHandler(BaseActivity instance,
      DeeplinkIntentBuilder deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectDialogHelper(BaseActivity instance, DialogFactory dialogProvider) {
    instance.dialogProvider = dialogProvider;
  }

  /**
   * Takes an ApiErrorTracker, not the AnalyticsTracker type that AppDependencies holds, even
   * though the field is named analyticsTracker.
   */
  public static void injectAnalytics(BaseActivity instance, ApiErrorTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectRemoteConfigs(BaseActivity instance,
      PgFirebaseRemoteConfigs remoteConfigs) {
    instance.remoteConfigs = remoteConfigs;
  }

  /**
   * The factory type here is the AccountViewModel of this package, spelled out in full. It is a
   * different type from the AccountViewModel of the viewmodels package that ViewModelInjectors and
   * BaseFragmentInjectors.injectViewModelFactory take.
   */
  public static void injectNavigationFactory(BaseActivity instance,
      com.evriren.pgapp.pgapplication.ui.common.AccountViewModel.Factory userViewModelProvider) {
    // The shared AccountViewModel factory is stored in userViewModelProvider.
    instance.userViewModelProvider = userViewModelProvider;
  }

  /**
   * Despite the method name, stores an InAppReviewHelper in reviewHelper.
   */
  public static void injectTracker(BaseActivity instance, InAppReviewHelper reviewHelper) {
    instance.reviewHelper = reviewHelper;
  }

  public static void injectNetworkUtils(BaseActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectOktaManager(BaseActivity instance, OktaAuthManager oktaManager) {
    instance.oktaManager = oktaManager;
  }

  /**
   * Despite the method name, stores an OrientationConfigProvider in appConfigProvider.
   */
  public static void injectTimerHelper(BaseActivity instance, OrientationConfigProvider appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  public static void injectPreferences(BaseActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(BaseActivity instance,
      PopupViewModel.PopupViewModelFactory sessionViewModelFactory) {
    instance.sessionViewModelProvider = sessionViewModelFactory;
  }

  /**
   * A second AppPreferences reference, kept in landscapePreferences apart from the one
   * injectPreferences stores. The two are the same object only if the injector binds a single
   * instance.
   */
  public static void injectUserPreferences(BaseActivity instance, AppPreferences landscapePreferences) {
    instance.landscapePreferences = landscapePreferences;
  }

  public static void injectRaspFactory(BaseActivity instance, RaspViewModel.Factory raspViewModelFactory) {
    instance.raspCheckerProvider = raspViewModelFactory;
  }

  /**
   * Stores the CatalogueViewModel factory in a field named countdownViewModelProvider, and
   * BaseActivity code reaches it by that field name, not by its type.
   */
  public static void injectFactory(BaseActivity instance,
      CatalogueViewModel.CatalogueViewModelFactory catalogueViewModelFactory) {
    instance.countdownViewModelProvider = catalogueViewModelFactory;
  }

  public static void injectReceiptHelper(BaseActivity instance,
      TransactionHistoryUpdateNotifier sessionObservable) {
    instance.historyUpdateNotifier = sessionObservable;
  }

  /**
   * Differs from injectFactory only in the factory it takes: TransactionHistoryViewModel.Factory
   * here, CatalogueViewModel's factory there.
   */
  public static void injectFactoryX(BaseActivity instance,
      TransactionHistoryViewModel.Factory receiptViewModelFactory) {
    instance.receiptViewModelProvider = receiptViewModelFactory;
  }

  public static void injectTranslation(BaseActivity instance, TranslationStore translation) {
    instance.translator = translation;
  }

  public static void injectValueRevolutionCache(BaseActivity instance,
      ValueRevolutionCacheHelper valueRevolutionCache) {
    instance.valueRevolutionCache = valueRevolutionCache;
  }

  /**
   * Takes the general ViewModelProvider.Factory from the AndroidX lifecycle library, unlike the
   * model-specific factories the other methods take.
   */
  public static void injectViewModelFactoryProvider(BaseActivity instance, ViewModelProvider.Factory viewModelFactoryProvider) {
    // The ViewModelProvider.Factory value is stored in viewModelFactory.
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
