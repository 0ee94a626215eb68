/*
 * Supplies ExtendedCardViewModel instances to the dependency graph. It holds one provider per
 * constructor dependency and resolves them only when get() is called. The static create method
 * wraps the nine providers without resolving any of them. newInstance is the single place that
 * calls the view model constructor, so get() and direct callers build the model the same way.
 * Nothing is cached here, so each get() call yields a new view model built from whatever the
 * providers return at that moment.
 */
package com.evriren.pgapp.pgapplication.ui.story.extended_card;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase;
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsDtoFactory;
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsManager;
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationCollectionManager;
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationJourneyManager;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore;

import javax.inject.Provider;

/**
 * Suppresses the inspection that public members could have narrower access; the constructor,
 * create and newInstance stay public so code outside this class can call them.
 */
@SuppressWarnings("WeakerAccess")
public final class ExtendedCardViewModelFactory implements Provider<ExtendedCardViewModel> {
  /**
   * The fields hold providers, not instances, so building this factory creates no dependency; each
   * one is resolved only inside get().
   */
  private final Provider<StoryViewedStore> storyViewedStoreProvider;
  private final Provider<StoryFilter> storyFilterProvider;
  /**
   * Its instance reaches the view model as the eventListener argument of newInstance.
   */
  private final Provider<InAppMediaAnalyticsManager> analyticsManagerProvider;
  private final Provider<MediaDurationJourneyManager> journeyManagerProvider;
  /**
   * Each of the two duration managers has its own provider, so each is resolved separately on
   * every get() call.
   */
  private final Provider<MediaDurationCollectionManager> collectionManagerProvider;
  /**
   * The view is injected through a provider, so whichever view instance is bound when get() runs
   * goes into the view model.
   */
  private final Provider<ExtendedCardView> extendedCardViewProvider;
  private final Provider<InAppMediaAnalyticsDtoFactory> dtoFactoryProvider;
  private final Provider<ExtendedCardMapper> mapperProvider;
  private final Provider<PromoUseCase> promoUseCaseProvider;

  /**
   * Stores the providers in the order the view model constructor takes its dependencies. None is
   * called here, so a provider that throws fails later, in get().
   */
  public ExtendedCardViewModelFactory(
      Provider<StoryViewedStore> storyViewedStoreProvider,
      Provider<StoryFilter> storyFilterProvider,
      Provider<InAppMediaAnalyticsManager> analyticsManagerProvider,
      Provider<MediaDurationJourneyManager> journeyManagerProvider,
      Provider<MediaDurationCollectionManager> collectionManagerProvider,
      Provider<ExtendedCardView> extendedCardViewProvider,
      Provider<InAppMediaAnalyticsDtoFactory> dtoFactoryProvider,
      Provider<ExtendedCardMapper> mapperProvider,
      Provider<PromoUseCase> promoUseCaseProvider) {
    this.storyViewedStoreProvider = storyViewedStoreProvider;
    this.storyFilterProvider = storyFilterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.journeyManagerProvider = journeyManagerProvider;
    this.collectionManagerProvider = collectionManagerProvider;
    this.extendedCardViewProvider = extendedCardViewProvider;
    this.dtoFactoryProvider = dtoFactoryProvider;
    this.mapperProvider = mapperProvider;
    this.promoUseCaseProvider = promoUseCaseProvider;
  }

  /**
   * Does the same as the constructor, giving wiring code a static entry point that returns a new
   * factory on each call.
   */
  public static ExtendedCardViewModelFactory create(
      Provider<StoryViewedStore> storyViewedStoreProvider,
      Provider<StoryFilter> storyFilterProvider,
      Provider<InAppMediaAnalyticsManager> analyticsManagerProvider,
      Provider<MediaDurationJourneyManager> journeyManagerProvider,
      Provider<MediaDurationCollectionManager> collectionManagerProvider,
      Provider<ExtendedCardView> extendedCardViewProvider,
      Provider<InAppMediaAnalyticsDtoFactory> dtoFactoryProvider,
      Provider<ExtendedCardMapper> mapperProvider,
      Provider<PromoUseCase> promoUseCaseProvider) {
    return new ExtendedCardViewModelFactory(storyViewedStoreProvider, storyFilterProvider,
        analyticsManagerProvider, journeyManagerProvider, collectionManagerProvider,
        extendedCardViewProvider, dtoFactoryProvider, mapperProvider, promoUseCaseProvider);
  }

  /**
   * Static builder that mirrors the ExtendedCardViewModel constructor. The analytics manager is
   * passed as eventListener. Each argument has a distinct type, so reordering arguments breaks
   * compilation instead of silently swapping dependencies.
   */
  public static ExtendedCardViewModel newInstance(StoryViewedStore storyViewedStore,
      StoryFilter storyFilter, InAppMediaAnalyticsManager eventListener,
      MediaDurationJourneyManager journeyManager,
      MediaDurationCollectionManager collectionManager, ExtendedCardView extendedCardView,
      InAppMediaAnalyticsDtoFactory dtoFactory, ExtendedCardMapper mapper,
      PromoUseCase promoUseCase) {
    // Passes the arguments straight through with no null checks, so a null from any provider
    // reaches the view model constructor unchanged.
    return new ExtendedCardViewModel(storyViewedStore, storyFilter, eventListener, journeyManager,
        collectionManager, extendedCardView, dtoFactory, mapper, promoUseCase);
  }

  @Override
  public ExtendedCardViewModel get() {
    // Resolves all nine providers in constructor order on every call. The instances are shared
    // only if their own bindings are scoped.
    return newInstance(storyViewedStoreProvider.get(), storyFilterProvider.get(),
        analyticsManagerProvider.get(), journeyManagerProvider.get(),
        collectionManagerProvider.get(), extendedCardViewProvider.get(), dtoFactoryProvider.get(),
        mapperProvider.get(), promoUseCaseProvider.get());
  }
}
