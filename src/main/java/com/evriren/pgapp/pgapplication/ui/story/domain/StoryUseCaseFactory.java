/*
 * Builds a PromoPrioritiserImpl from three injected providers. create only stores the providers,
 * and get resolves each one and hands the values to newInstance, which calls the constructor
 * directly.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaPrioritisationConfigProvider;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StoryUseCaseFactory implements Provider<PromoPrioritiserImpl> {
  private final Provider<StoryViewedStore> viewedStoreProvider;
  private final Provider<InAppMediaPrioritisationConfigProvider> repositoryProvider;
  private final Provider<StoryRepositoryProvider> contentProvider;

  public StoryUseCaseFactory(Provider<StoryViewedStore> viewedStoreProvider,
      Provider<InAppMediaPrioritisationConfigProvider> repositoryProvider,
      Provider<StoryRepositoryProvider> contentProvider) {
    this.viewedStoreProvider = viewedStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.contentProvider = contentProvider;
  }

  public static StoryUseCaseFactory create(Provider<StoryViewedStore> viewedStoreProvider,
      Provider<InAppMediaPrioritisationConfigProvider> repositoryProvider,
      Provider<StoryRepositoryProvider> contentProvider) {
    return new StoryUseCaseFactory(viewedStoreProvider, repositoryProvider, contentProvider);
  }

  /**
   * Callers that already hold the three dependencies can build an instance here without going
   * through providers.
   */
  public static PromoPrioritiserImpl newInstance(StoryViewedStore viewedStore,
      InAppMediaPrioritisationConfigProvider repository, StoryRepositoryProvider content) {
    return new PromoPrioritiserImpl(viewedStore, repository, content);
  }

  @Override
  public PromoPrioritiserImpl get() {
    // Every get call asks each provider again and builds a new PromoPrioritiserImpl, so whether
    // its collaborators are shared depends on how those providers are scoped.
    return newInstance(viewedStoreProvider.get(), repositoryProvider.get(), contentProvider.get());
  }
}
