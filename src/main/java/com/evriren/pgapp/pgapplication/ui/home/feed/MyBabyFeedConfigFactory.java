/*
 * Builds MyBabyFeedConfig instances from remote configs fetched through the wrapped provider. get
 * calls the provider each time and wraps its result in a new config, while the static create and
 * newInstance do the same work without an existing factory.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class MyBabyFeedConfigFactory implements Provider {
  private final Provider provider;

  public MyBabyFeedConfigFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public MyBabyFeedConfig get() {
    return newInstance((PgFirebaseRemoteConfigs) provider.get());
  }

  public static MyBabyFeedConfigFactory create(Provider provider) {
    return new MyBabyFeedConfigFactory(provider);
  }

  public static MyBabyFeedConfig newInstance(PgFirebaseRemoteConfigs configs) {
    return new MyBabyFeedConfig(configs);
  }
}
