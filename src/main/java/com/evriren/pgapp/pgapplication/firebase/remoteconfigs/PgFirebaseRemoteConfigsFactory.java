/*
 * Dagger-style factory for PgFirebaseRemoteConfigs that holds four providers. On each get it pulls
 * one value from each provider and passes them to the constructor in the order environment,
 * defaults, instance provider, Jalvibex manager. Nothing is cached here, so each get builds a new
 * wrapper, and that constructor at once asks the instance provider for its FirebaseRemoteConfig.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PgFirebaseRemoteConfigsFactory implements Provider<PgFirebaseRemoteConfigs> {
  // The providers are only stored here; none of them is asked for a value until get is called.
  private final Provider<EnvironmentConfig> regionEnvironmentProvider;

  private final Provider<RemoteConfigDefaults> userSettingsProvider;

  private final Provider<RemoteConfigInstanceProvider> remoteConfigInstanceProvider;

  private final Provider<JalvibexManager> jalvibexHelperProvider;

  public PgFirebaseRemoteConfigsFactory(Provider<EnvironmentConfig> regionEnvironmentProvider,
      Provider<RemoteConfigDefaults> userSettingsProvider,
      Provider<RemoteConfigInstanceProvider> remoteConfigInstanceProvider,
      Provider<JalvibexManager> jalvibexHelperProvider) {
    this.regionEnvironmentProvider = regionEnvironmentProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.remoteConfigInstanceProvider = remoteConfigInstanceProvider;
    this.jalvibexHelperProvider = jalvibexHelperProvider;
  }

  @Override
  public PgFirebaseRemoteConfigs get() {
    // Each call asks all four providers anew. Whether the same RemoteConfigInstanceProvider, and
    // so the same stored FirebaseRemoteConfig, is reused depends on how those providers are
    // scoped.
    return newInstance(regionEnvironmentProvider.get(), userSettingsProvider.get(), remoteConfigInstanceProvider.get(), jalvibexHelperProvider.get());
  }

  public static PgFirebaseRemoteConfigsFactory create(
      Provider<EnvironmentConfig> regionEnvironmentProvider,
      Provider<RemoteConfigDefaults> userSettingsProvider,
      Provider<RemoteConfigInstanceProvider> remoteConfigInstanceProvider,
      Provider<JalvibexManager> jalvibexHelperProvider) {
    // This static creator only wraps the providers and builds no PgFirebaseRemoteConfigs yet.
    return new PgFirebaseRemoteConfigsFactory(regionEnvironmentProvider, userSettingsProvider, remoteConfigInstanceProvider, jalvibexHelperProvider);
  }

  // Argument order must match the constructor: environment, defaults, instance provider, then the
  // Jalvibex manager. Both parameters in the middle take RemoteConfigDefaults and
  // RemoteConfigInstanceProvider, so a swap would not compile. Keep this order in line with create
  // and get.
  public static PgFirebaseRemoteConfigs newInstance(EnvironmentConfig regionEnvironment,
      RemoteConfigDefaults userSettings, RemoteConfigInstanceProvider remoteConfigInstanceProvider,
      JalvibexManager jalvibexHelper) {
    return new PgFirebaseRemoteConfigs(regionEnvironment, userSettings, remoteConfigInstanceProvider, jalvibexHelper);
  }
}
