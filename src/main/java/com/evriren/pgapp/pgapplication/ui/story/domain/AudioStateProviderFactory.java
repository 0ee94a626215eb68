/*
 * Supplies AudioStateProvider objects, each built around an InAppMediaAudioConfigProvider, to a
 * javax.inject graph. The wrapped provider is stored by the constructor or create and is resolved
 * only inside get(), which passes its result to newInstance, so every get() builds a new
 * AudioStateProvider.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaAudioConfigProvider;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class AudioStateProviderFactory implements Provider<AudioStateProvider> {
  private final Provider<InAppMediaAudioConfigProvider> dataSourceProvider;

  public AudioStateProviderFactory(Provider<InAppMediaAudioConfigProvider> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AudioStateProviderFactory create(
      Provider<InAppMediaAudioConfigProvider> dataSourceProvider) {
    return new AudioStateProviderFactory(dataSourceProvider);
  }

  /**
   * Static builder for callers that already hold an InAppMediaAudioConfigProvider.
   */
  public static AudioStateProvider newInstance(InAppMediaAudioConfigProvider dataSource) {
    return new AudioStateProvider(dataSource);
  }

  @Override
  public AudioStateProvider get() {
    // The data source is resolved first and then wrapped.
    return newInstance(dataSourceProvider.get());
  }
}
