/*
 * Dependency-injection provider that assembles AbTestingConfig from the remote configs, the
 * translation store and three config providers for sign-up flow, parenting hub and registration.
 * The constructor or create() stores five providers, and get() passes one instance from each to
 * newInstance(). newInstance() is the only place here that calls the AbTestingConfig constructor.
 */
package com.evriren.pgapp.pgapplication.abtesting;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;

import javax.inject.Provider;

/**
 * Provider for AbTestingConfig. Each get() takes one instance from each of the five providers and
 * builds a new config, so nothing is cached here.
 */
public final class AbTestingConfigFactory implements Provider<AbTestingConfig> {
  /**
   * Yields the PgFirebaseRemoteConfigs passed first to AbTestingConfig.
   */
  private final Provider<PgFirebaseRemoteConfigs> configsProvider;
  /**
   * Yields the TranslationStore passed second.
   */
  private final Provider<TranslationStore> translationProvider;
  /**
   * Yields the SignUpFlowConfigProvider passed third.
   */
  private final Provider<SignUpFlowConfigProvider> signUpFlowProvider;
  /**
   * Yields the ParentingHubConfigProvider passed fourth.
   */
  private final Provider<ParentingHubConfigProvider> parentingConfigProvider;
  /**
   * Supplies the RegistrationConfigProvider that is passed last to AbTestingConfig.
   */
  private final Provider<RegistrationConfigProvider> authProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public AbTestingConfigFactory(
          Provider<PgFirebaseRemoteConfigs> configsProvider,
          Provider<TranslationStore> translationProvider,
          Provider<SignUpFlowConfigProvider> signUpFlowProvider,
          Provider<ParentingHubConfigProvider> parentingConfigProvider,
          Provider<RegistrationConfigProvider> authProvider) {
    this.configsProvider = configsProvider;
    this.translationProvider = translationProvider;
    this.signUpFlowProvider = signUpFlowProvider;
    this.parentingConfigProvider = parentingConfigProvider;
    this.authProvider = authProvider;
  }

  /**
   * Static shortcut that returns a new factory wrapping the five providers, in the constructor's
   * parameter order.
   */
  public static AbTestingConfigFactory create(
        Provider<PgFirebaseRemoteConfigs> configsProvider,
        Provider<TranslationStore> translationProvider,
        Provider<SignUpFlowConfigProvider> signUpFlowProvider,
        Provider<ParentingHubConfigProvider> parentingConfigProvider,
        Provider<RegistrationConfigProvider> authProvider) {
    // authProvider goes last, matching the constructor's parameter list.
    return new AbTestingConfigFactory(configsProvider, translationProvider, signUpFlowProvider,
            parentingConfigProvider, authProvider);
  }

  /**
   * Builds an AbTestingConfig from ready instances. The argument order matches the AbTestingConfig
   * constructor.
   */
  public static AbTestingConfig newInstance(PgFirebaseRemoteConfigs configs,
                                            TranslationStore translationStore,
                                            SignUpFlowConfigProvider signUpFlowConfigProvider,
                                            ParentingHubConfigProvider parentingHubConfigProvider,
                                            RegistrationConfigProvider registrationConfigProvider) {
    // Passes the five instances on unchanged and in order, and each call returns a new
    // AbTestingConfig.
    return new AbTestingConfig(configs,translationStore, signUpFlowConfigProvider,
            parentingHubConfigProvider, registrationConfigProvider);
  }

  /**
   * An exception thrown by any provider's get() propagates out of this call, and the providers
   * after it are not resolved.
   */
  @Override
  public AbTestingConfig get() {
    // Providers are resolved in declaration order: remote configs, translation store, sign-up
    // flow, parenting hub, registration.
    return newInstance(
            configsProvider.get(),
            translationProvider.get(),
            signUpFlowProvider.get(),
            parentingConfigProvider.get(),
            authProvider.get());
  }
}
