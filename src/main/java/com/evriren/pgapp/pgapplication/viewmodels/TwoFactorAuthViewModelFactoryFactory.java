/*
 * Builds a TwoFactorAuthViewModelFactory from fifteen dependencies in one static call. newInstance
 * passes them straight to the constructor and returns the result without holding any state, so
 * each call yields a new factory. Nothing is checked along the way, so a null argument reaches the
 * constructor as it is.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkParamsProvider;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.AppDependencies;
import com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs.TwoFAConfigurationProvider;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthContentProvider;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.TwoFactorAuthPreferences;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.tokenvalidation.TwoFactorTokenValidator;
import com.evriren.pgapp.pgapplication.utilities.ApiErrorChecker;
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper;
import com.evriren.pgapp.pgapplication.utilities.TimeProvider;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.service.ProfileService;

import javax.inject.Provider;

/**
 * This class declares no get(). Only the static newInstance can be used without a subclass.
 */
public abstract class TwoFactorAuthViewModelFactoryFactory implements Provider<TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory> {
  /**
   * Arguments go to the TwoFactorAuthViewModelFactory constructor by position in this exact order.
   * Adding, removing or reordering a dependency must change both signatures together.
   */
  public static TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory newInstance(AppDependencies app,
      AnalyticsTracker analytics, PhoneNumberHelper phoneNumberHelper,
      TwoFactorAuthContentProvider content, PgRepository api,
      PgFirebaseRemoteConfigs firebaseRemoteConfigs, TwoFactorAuthPreferences preferences,
      ApiErrorChecker apiErrorChecker, ProfileService profileService,
      TimeProvider timeProvider, TwoFactorTokenValidator deviceValidator,
      TwoFAConfigurationProvider configurationProvider, TranslationStore translationsRepository,
      EnvironmentConfig common, DeepLinkParamsProvider deepLinkParamsProvider) {
    // Several parameter names differ from their types, which matters when lining them up with the
    // constructor: api is a PgRepository, common an EnvironmentConfig, deviceValidator a
    // TwoFactorTokenValidator, translationsRepository a TranslationStore, content a
    // TwoFactorAuthContentProvider and app an AppDependencies. Each of the fifteen types appears
    // once, so no two arguments here share a type.
    return new TwoFactorAuthViewModel.TwoFactorAuthViewModelFactory(app, analytics, phoneNumberHelper, content, api, firebaseRemoteConfigs, preferences, apiErrorChecker, profileService, timeProvider, deviceValidator, configurationProvider, translationsRepository, common, deepLinkParamsProvider);
  }
}
