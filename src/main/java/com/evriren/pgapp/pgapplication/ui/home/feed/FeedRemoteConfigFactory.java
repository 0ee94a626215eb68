package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class FeedRemoteConfigFactory implements Provider {
  private final Provider provider;

  public FeedRemoteConfigFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public HomeFeedConfigReader get() {
    return newInstance((PgFirebaseRemoteConfigs) provider.get());
  }

  public static FeedRemoteConfigFactory create(Provider provider) {
    return new FeedRemoteConfigFactory(provider);
  }

  public static HomeFeedConfigReader newInstance(PgFirebaseRemoteConfigs configs) {
    return new HomeFeedConfigReader(configs);
  }
}
