/*
 * Builds StoriesModel from a StoryConfigProvider and a SequenceDetailMapper. Both are held as
 * providers and resolved in get() on each call, so every call returns a new model. The constructor
 * and create only store the providers, and newInstance is the single place that calls the model
 * constructor.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StoriesModelFactory implements Provider<StoriesModel> {
  private final Provider<StoryConfigProvider> storyProvider;
  /**
   * Typed as a SequenceDetailMapper provider; its value becomes the model's second constructor
   * argument.
   */
  private final Provider<SequenceDetailMapper> sequenceProvider;

  public StoriesModelFactory(Provider<StoryConfigProvider> storyProvider,
      Provider<SequenceDetailMapper> sequenceProvider) {
    this.storyProvider = storyProvider;
    this.sequenceProvider = sequenceProvider;
  }

  public static StoriesModelFactory create(
      Provider<StoryConfigProvider> storyProvider,
      Provider<SequenceDetailMapper> sequenceProvider) {
    return new StoriesModelFactory(storyProvider, sequenceProvider);
  }

  /**
   * The argument order must match the StoriesModel constructor: config provider first, then the
   * SequenceDetailMapper.
   */
  public static StoriesModel newInstance(StoryConfigProvider storyProvider,
      SequenceDetailMapper sequenceProvider) {
    return new StoriesModel(storyProvider, sequenceProvider);
  }

  @Override
  public StoriesModel get() {
    return newInstance(storyProvider.get(), sequenceProvider.get());
  }
}
