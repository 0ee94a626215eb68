/*
 * Provider that builds a new ValueAdvertisingManager on every get(), pulling a value from each of
 * its four dependency providers at that moment. The static create wraps providers into a factory.
 * newInstance builds a manager directly from ready dependencies, and get() delegates to it. No
 * manager is cached here, so any scoping belongs to whoever holds this provider.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;

import javax.inject.Provider;

public final class ValueAdvertisingManagerFactory implements Provider<ValueAdvertisingManager> {
  /**
   * Providers are held rather than their values, so resolving dependencies waits until get() is
   * called.
   */
  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  private final Provider<AbTestingConfig> abTestingProvider;

  private final Provider<ValueTestGroupResolver> testGroupsProvider;

  private final Provider<SplashState> userSessionProvider;

  public ValueAdvertisingManagerFactory(Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider,
      Provider<AbTestingConfig> abTestingProvider,
      Provider<ValueTestGroupResolver> testGroupsProvider,
      Provider<SplashState> userSessionProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
    this.abTestingProvider = abTestingProvider;
    this.testGroupsProvider = testGroupsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static ValueAdvertisingManagerFactory create(
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider,
      Provider<AbTestingConfig> abTestingProvider,
      Provider<ValueTestGroupResolver> testGroupsProvider,
      Provider<SplashState> userSessionProvider) {
    return new ValueAdvertisingManagerFactory(remoteConfigsProvider, abTestingProvider, testGroupsProvider, userSessionProvider);
  }

  public static ValueAdvertisingManager newInstance(PgFirebaseRemoteConfigs remoteConfigs,
      AbTestingConfig abTesting, ValueTestGroupResolver valueTestGroupResolver,
      SplashState userSession) {
    return new ValueAdvertisingManager(remoteConfigs, abTesting, valueTestGroupResolver, userSession);
  }

  @Override
  public ValueAdvertisingManager get() {
    // Providers are read in constructor order: remote config, A/B testing, test groups, then
    // session.
    return newInstance(remoteConfigsProvider.get(), abTestingProvider.get(), testGroupsProvider.get(), userSessionProvider.get());
  }
}
