/*
 * Builds ParentingHubConfigProvider objects from a PgFirebaseRemoteConfigs provider: get()
 * resolves the provider and calls newInstance, which constructs a new config provider each time.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Provider<ParentingHubConfigProvider> {
  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  public RemoteConfigFactory(Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
  }

  @Override
  public ParentingHubConfigProvider get() {
    return newInstance(remoteConfigsProvider.get());
  }

  public static RemoteConfigFactory create(
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    return new RemoteConfigFactory(remoteConfigsProvider);
  }

  /**
   * Lets code that already has the remote configs build a ParentingHubConfigProvider without going
   * through a Provider.
   */
  public static ParentingHubConfigProvider newInstance(PgFirebaseRemoteConfigs remoteConfigs) {
    return new ParentingHubConfigProvider(remoteConfigs);
  }
}
