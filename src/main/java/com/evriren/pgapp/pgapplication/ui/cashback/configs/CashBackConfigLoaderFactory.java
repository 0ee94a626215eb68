/*
 * Injection provider for CashBackConfigLoader. get resolves the remote configs from the wrapped
 * provider on every call and passes them to newInstance, so each call returns a new loader. create
 * wraps a provider, and newInstance builds a loader directly from a remote configs instance.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.configs;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class CashBackConfigLoaderFactory implements Provider<CashBackConfigLoader> {
  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  public CashBackConfigLoaderFactory(Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
  }

  @Override
  public CashBackConfigLoader get() {
    return newInstance(remoteConfigsProvider.get());
  }

  public static CashBackConfigLoaderFactory create(
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    return new CashBackConfigLoaderFactory(remoteConfigsProvider);
  }

  public static CashBackConfigLoader newInstance(PgFirebaseRemoteConfigs remoteConfigs) {
    return new CashBackConfigLoader(remoteConfigs);
  }
}
