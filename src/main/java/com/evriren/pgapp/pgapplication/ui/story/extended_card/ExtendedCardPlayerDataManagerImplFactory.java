/*
 * Supplies ExtendedCardPlayerDataManagerImpl objects, each built around a StoryConfigProvider, to
 * a javax.inject graph. The factory keeps the provider unresolved and calls it only in get(),
 * passing the result to newInstance, so every get() constructs a new manager.
 */
package com.evriren.pgapp.pgapplication.ui.story.extended_card;

import com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ExtendedCardPlayerDataManagerImplFactory implements
    Provider<ExtendedCardPlayerDataManagerImpl> {
  /**
   * This field yields StoryConfigProvider values, whereas newInstance's parameter of the same name
   * is an already resolved value.
   */
  private final Provider<StoryConfigProvider> storyProvider;

  public ExtendedCardPlayerDataManagerImplFactory(Provider<StoryConfigProvider> storyProvider) {
    this.storyProvider = storyProvider;
  }

  public static ExtendedCardPlayerDataManagerImplFactory create(
      Provider<StoryConfigProvider> storyProvider) {
    return new ExtendedCardPlayerDataManagerImplFactory(storyProvider);
  }

  /**
   * Static builder for callers that already hold a StoryConfigProvider.
   */
  public static ExtendedCardPlayerDataManagerImpl newInstance(StoryConfigProvider storyProvider) {
    return new ExtendedCardPlayerDataManagerImpl(storyProvider);
  }

  @Override
  public ExtendedCardPlayerDataManagerImpl get() {
    return newInstance(storyProvider.get());
  }
}
