/*
 * Dagger-style factory that builds an ABTestTrackingConfig from two injected providers. It pulls
 * fresh dependencies from them on every get and keeps no instance of its own.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ABTestTrackingConfigFactory implements Provider<ABTestTrackingConfig> {
  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ABTestTrackingConfigFactory(Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ABTestTrackingConfig get() {
    // Each call asks both providers again and returns a new config object, so any scoping comes
    // only from the providers passed in.
    return newInstance(remoteConfigsProvider.get(), preferencesProvider.get());
  }

  public static ABTestTrackingConfigFactory create(
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ABTestTrackingConfigFactory(remoteConfigsProvider, preferencesProvider);
  }

  // Static entry point for callers that already hold both dependencies, so the providers are
  // skipped.
  public static ABTestTrackingConfig newInstance(PgFirebaseRemoteConfigs remoteConfigs,
      AppPreferences preferences) {
    return new ABTestTrackingConfig(remoteConfigs, preferences);
  }
}
