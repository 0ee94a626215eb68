/*
 * Provider that makes a HomeFeedConfigReader from the remote-config object supplied by the wrapped
 * provider. Every get call asks that provider again and builds a new reader, and a value of
 * another type fails the cast with ClassCastException.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class HomeFeedConfigReaderFactory implements Provider {
  private final Provider provider;

  public HomeFeedConfigReaderFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public HomeFeedConfigReader get() {
    return newInstance((PgFirebaseRemoteConfigs) provider.get());
  }

  public static HomeFeedConfigReaderFactory create(Provider provider) {
    return new HomeFeedConfigReaderFactory(provider);
  }

  public static HomeFeedConfigReader newInstance(PgFirebaseRemoteConfigs configs) {
    return new HomeFeedConfigReader(configs);
  }
}
