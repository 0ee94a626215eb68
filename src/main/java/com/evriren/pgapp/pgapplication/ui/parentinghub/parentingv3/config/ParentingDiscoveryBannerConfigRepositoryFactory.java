/*
 * Builds ParentingDiscoveryBannerConfigRepository objects around a PgFirebaseRemoteConfigs value.
 * get() asks the stored provider for the remote configs at call time and passes them to
 * newInstance, so each call yields a new repository. create() only wraps the provider.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ParentingDiscoveryBannerConfigRepositoryFactory implements Provider<ParentingDiscoveryBannerConfigRepository> {
  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  public ParentingDiscoveryBannerConfigRepositoryFactory(Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
  }

  @Override
  public ParentingDiscoveryBannerConfigRepository get() {
    // The provider is consulted on every get(), not at construction, so the remote configs are
    // resolved lazily.
    return newInstance(remoteConfigsProvider.get());
  }

  public static ParentingDiscoveryBannerConfigRepositoryFactory create(
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    return new ParentingDiscoveryBannerConfigRepositoryFactory(remoteConfigsProvider);
  }

  public static ParentingDiscoveryBannerConfigRepository newInstance(
      PgFirebaseRemoteConfigs remoteConfigs) {
    return new ParentingDiscoveryBannerConfigRepository(remoteConfigs);
  }
}
