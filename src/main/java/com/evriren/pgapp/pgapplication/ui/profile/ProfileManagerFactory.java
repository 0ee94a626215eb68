/*
 * Provider that builds a ProfileManager from seven providers. Six feed the constructor through
 * newInstance. The seventh supplies the EnvironmentConfig, which ProfileManagerMembersInjector
 * sets only after the object exists. Each get() call resolves every provider again and returns a
 * new ProfileManager.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.broadcast.ProfileBroadcastManager;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager;

import javax.inject.Provider;

public final class ProfileManagerFactory implements Provider {
  private final Provider broadcastManagerProvider;

  private final Provider repositoryProvider;

  private final Provider profileStoreProvider;

  private final Provider jalvibexLoggerProvider;

  private final Provider localeManagerProvider;

  private final Provider feedControllerProvider;

  /**
   * Kept apart from the constructor providers because commonHelper is a field, not a constructor
   * parameter.
   */
  private final Provider commonHelperProvider;

  public ProfileManagerFactory(Provider broadcastManagerProvider,
      Provider repositoryProvider, Provider profileStoreProvider,
      Provider jalvibexLoggerProvider, Provider localeManagerProvider,
      Provider feedControllerProvider, Provider commonHelperProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.jalvibexLoggerProvider = jalvibexLoggerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.feedControllerProvider = feedControllerProvider;
    this.commonHelperProvider = commonHelperProvider;
  }

  @Override
  public ProfileManager get() {
    // Raw providers are cast here, so a provider that returns another type fails with
    // ClassCastException.
    ProfileManager instance = newInstance((ProfileBroadcastManager) broadcastManagerProvider.get(), (PgRepository) repositoryProvider.get(), (SplashState) profileStoreProvider.get(), (JalvibexManager) jalvibexLoggerProvider.get(), (AppLocaleResolver) localeManagerProvider.get(), (DiaperSurveyEligibilityManager) feedControllerProvider.get());
    // Must follow construction, because until this line commonHelper is null and createProfile,
    // updateProfile and getProfiles would throw NullPointerException.
    ProfileManagerMembersInjector.injectCommonHelper(instance, (EnvironmentConfig) commonHelperProvider.get());
    return instance;
  }

  /**
   * Same as the constructor: the providers are only stored, not called, until get().
   */
  public static ProfileManagerFactory create(Provider broadcastManagerProvider,
      Provider repositoryProvider, Provider profileStoreProvider,
      Provider jalvibexLoggerProvider, Provider localeManagerProvider,
      Provider feedControllerProvider, Provider commonHelperProvider) {
    return new ProfileManagerFactory(broadcastManagerProvider, repositoryProvider, profileStoreProvider, jalvibexLoggerProvider, localeManagerProvider, feedControllerProvider, commonHelperProvider);
  }

  /**
   * Builds the object without commonHelper, so a caller using this directly must call
   * ProfileManagerMembersInjector.injectCommonHelper before any method that needs a locale.
   */
  public static ProfileManager newInstance(ProfileBroadcastManager broadcastManager,
      PgRepository repository, SplashState profileStore, JalvibexManager jalvibexLogger,
      AppLocaleResolver localeManager, DiaperSurveyEligibilityManager feedController) {
    return new ProfileManager(broadcastManager, repository, profileStore, jalvibexLogger, localeManager, feedController);
  }
}
