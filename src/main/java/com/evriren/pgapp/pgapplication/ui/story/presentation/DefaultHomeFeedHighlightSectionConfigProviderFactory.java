/*
 * Creates DefaultHomeFeedHighlightSectionConfigProvider instances from a provider of
 * PgFirebaseRemoteConfigs. create only wraps that provider. get() resolves it and passes the
 * result to newInstance, so each call builds a new config provider.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DefaultHomeFeedHighlightSectionConfigProviderFactory implements
    Provider<DefaultHomeFeedHighlightSectionConfigProvider> {
  /**
   * The remote configs are looked up on each get() call, not in the constructor, so building the
   * factory never triggers their creation.
   */
  private final Provider<PgFirebaseRemoteConfigs> configsProvider;

  public DefaultHomeFeedHighlightSectionConfigProviderFactory(
      Provider<PgFirebaseRemoteConfigs> configsProvider) {
    this.configsProvider = configsProvider;
  }

  public static DefaultHomeFeedHighlightSectionConfigProviderFactory create(
      Provider<PgFirebaseRemoteConfigs> configsProvider) {
    return new DefaultHomeFeedHighlightSectionConfigProviderFactory(configsProvider);
  }

  /**
   * Static builder for callers that already hold PgFirebaseRemoteConfigs.
   */
  public static DefaultHomeFeedHighlightSectionConfigProvider newInstance(
      PgFirebaseRemoteConfigs configs) {
    return new DefaultHomeFeedHighlightSectionConfigProvider(configs);
  }

  @Override
  public DefaultHomeFeedHighlightSectionConfigProvider get() {
    return newInstance(configsProvider.get());
  }
}
