/*
 * Builds AbbyySdkConfigProvider objects for a javax.inject graph from three providers: remote
 * configs, a SplashState and a ScanningEnabledState. The constructor and create only store the
 * providers. get() resolves them and passes the results to the static newInstance, which callers
 * already holding the three values can also call directly.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.abbyy;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningEnabledState;

import javax.inject.Provider;

/**
 * Every get() builds a new AbbyySdkConfigProvider. No instance is cached here.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AbbyySdkConfigProviderFactory implements Provider<AbbyySdkConfigProvider> {
  private final javax.inject.Provider<PgFirebaseRemoteConfigs> configsProvider;

  // The SplashState source is kept under the name guideProvider, and its value becomes the second
  // constructor argument.
  private final javax.inject.Provider<SplashState> guideProvider;

  private final javax.inject.Provider<ScanningEnabledState> helperProvider;

  public AbbyySdkConfigProviderFactory(
      javax.inject.Provider<PgFirebaseRemoteConfigs> configsProvider,
      javax.inject.Provider<SplashState> guideProvider,
      javax.inject.Provider<ScanningEnabledState> helperProvider) {
    // The providers are stored without being called, so nothing is resolved until get() runs.
    this.configsProvider = configsProvider;
    this.guideProvider = guideProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AbbyySdkConfigProvider get() {
    // Each call pulls a fresh value from all three providers, in constructor order.
    return newInstance(configsProvider.get(), guideProvider.get(), helperProvider.get());
  }

  // Gives the same result as the constructor, with the same argument order, and does no checks on
  // the providers.
  public static AbbyySdkConfigProviderFactory create(
      javax.inject.Provider<PgFirebaseRemoteConfigs> configsProvider,
      javax.inject.Provider<SplashState> guideProvider,
      javax.inject.Provider<ScanningEnabledState> helperProvider) {
    return new AbbyySdkConfigProviderFactory(configsProvider, guideProvider, helperProvider);
  }

  // The argument order must match the AbbyySdkConfigProvider constructor: configs, guide, helper.
  public static AbbyySdkConfigProvider newInstance(PgFirebaseRemoteConfigs configs,
      SplashState guide, ScanningEnabledState helper) {
    return new AbbyySdkConfigProvider(configs, guide, helper);
  }
}
