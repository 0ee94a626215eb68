/*
 * Holds the config and containers providers needed to make a HomeFeedOrderProvider and resolves
 * neither until get() is called; the static newInstance is the one construction path, and get()
 * uses it too.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;

import javax.inject.Provider;

/**
 * Builds a HomeFeedOrderProvider from hub config and containers. Each get() resolves both
 * providers and constructs a new instance.
 */
public final class HomeFeedOrderProviderFactory implements Provider<HomeFeedOrderProvider> {
  private final Provider<ParentingHubConfigProvider> configProvider;

  private final Provider<HomeFeedContainers> containersProvider;

  public HomeFeedOrderProviderFactory(Provider<ParentingHubConfigProvider> configProvider,
      Provider<HomeFeedContainers> containersProvider) {
    this.configProvider = configProvider;
    this.containersProvider = containersProvider;
  }

  @Override
  public HomeFeedOrderProvider get() {
    // configProvider.get() runs first because arguments evaluate left to right; if either provider
    // throws, no HomeFeedOrderProvider is created.
    return newInstance(configProvider.get(), containersProvider.get());
  }

  public static HomeFeedOrderProviderFactory create(Provider<ParentingHubConfigProvider> configProvider,
      Provider<HomeFeedContainers> containersProvider) {
    // Takes no resolved values, so building this factory creates neither dependency.
    return new HomeFeedOrderProviderFactory(configProvider, containersProvider);
  }

  /**
   * Direct construction from resolved dependencies, without provider lookup.
   */
  public static HomeFeedOrderProvider newInstance(ParentingHubConfigProvider config,
      HomeFeedContainers containers) {
    return new HomeFeedOrderProvider(config, containers);
  }
}
