/*
 * Wraps two providers, one for hub config and one for home feed containers, so that a
 * HomeFeedItemsProvider can be built on demand; the constructor and create() only store them, and
 * get() goes through the static newInstance so both routes construct it the same way.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;

import javax.inject.Provider;

/**
 * Builds a HomeFeedItemsProvider from hub config and containers. Each get() resolves both
 * providers and constructs a new instance.
 */
public final class HomeFeedItemsProviderFactory implements Provider<HomeFeedItemsProvider> {
  private final Provider<ParentingHubConfigProvider> configProvider;

  private final Provider<HomeFeedContainers> containersProvider;

  public HomeFeedItemsProviderFactory(Provider<ParentingHubConfigProvider> configProvider,
      Provider<HomeFeedContainers> containersProvider) {
    this.configProvider = configProvider;
    this.containersProvider = containersProvider;
  }

  @Override
  public HomeFeedItemsProvider get() {
    // Java evaluates arguments left to right, so config is resolved before containers; whether the
    // containers instance matches the one another consumer receives depends on how that provider
    // is scoped.
    return newInstance(configProvider.get(), containersProvider.get());
  }

  public static HomeFeedItemsProviderFactory create(Provider<ParentingHubConfigProvider> configProvider,
      Provider<HomeFeedContainers> containersProvider) {
    return new HomeFeedItemsProviderFactory(configProvider, containersProvider);
  }

  /**
   * Direct construction from resolved dependencies, without provider lookup.
   */
  public static HomeFeedItemsProvider newInstance(ParentingHubConfigProvider config,
      HomeFeedContainers containers) {
    return new HomeFeedItemsProvider(config, containers);
  }
}
