package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class RemoteConfigsFactory implements Provider {
  private final Provider provider;

  public RemoteConfigsFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public MyBabyFeedConfig get() {
    return newInstance((PgFirebaseRemoteConfigs) provider.get());
  }

  public static RemoteConfigsFactory create(Provider provider) {
    return new RemoteConfigsFactory(provider);
  }

  public static MyBabyFeedConfig newInstance(PgFirebaseRemoteConfigs configs) {
    return new MyBabyFeedConfig(configs);
  }
}
