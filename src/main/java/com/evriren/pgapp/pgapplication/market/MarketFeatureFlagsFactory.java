/*
 * Builds MarketFeatureFlags for the injection graph, either through get() from a held provider or
 * directly through newInstance.
 */
package com.evriren.pgapp.pgapplication.market;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class MarketFeatureFlagsFactory implements Provider {
  private final Provider remoteConfigsProvider;

  public MarketFeatureFlagsFactory(Provider remoteConfigsProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
  }

  public static MarketFeatureFlagsFactory create(Provider remoteConfigsProvider) {
    return new MarketFeatureFlagsFactory(remoteConfigsProvider);
  }

  public static MarketFeatureFlags newInstance(PgFirebaseRemoteConfigs remoteConfigs) {
    return new MarketFeatureFlags(remoteConfigs);
  }

  @Override
  public MarketFeatureFlags get() {
    // Each call builds a new MarketFeatureFlags. The raw provider's result is cast, so a provider
    // of any other type fails here with a ClassCastException.
    return newInstance((PgFirebaseRemoteConfigs) remoteConfigsProvider.get());
  }
}
