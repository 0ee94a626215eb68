/*
 * Builds a StoryViewModel from twelve injected providers. They cover viewed-story storage, story
 * filtering, the content view, analytics, promos, section config, time, tracking and the
 * repository. create and the constructor only store the providers. get resolves every provider on
 * each call and passes the values to newInstance, which hands them in the same order to the
 * StoryViewModel constructor.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.pgapplication.ui.TimeProvider;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase;
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsDtoFactory;
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsManager;
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationCollectionManager;
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationJourneyManager;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter;
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StoryScreenFactory implements Provider<StoryViewModel> {
  /**
   * Supplies the store that records which content ids have already been viewed.
   */
  private final Provider<StoryViewedStore> viewedStoreProvider;
  /**
   * Supplies the filter that decides which promo cards can be played.
   */
  private final Provider<StoryFilter> filterProvider;
  /**
   * Supplies the content view that holds the stories and the current index.
   */
  private final Provider<StoryContentView> contentViewProvider;
  /**
   * Supplies the InAppMediaAnalyticsManager, which the view model receives as its fourth argument.
   */
  private final Provider<InAppMediaAnalyticsManager> pauseListenerProvider;
  private final Provider<MediaDurationJourneyManager> analyticsProvider;
  private final Provider<MediaDurationCollectionManager> sequenceAnalyticsProvider;
  private final Provider<InAppMediaAnalyticsDtoFactory> eventAnalyticsProvider;
  private final Provider<PromoUseCase> promoProvider;
  /**
   * Supplies the configuration for the highlighted story section.
   */
  private final Provider<StoryContentProvider> contentProvider;
  /**
   * Supplies the TimeProvider, which the view model receives as its tenth argument.
   */
  private final Provider<TimeProvider> uiProvider;
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<PgRepository> repositoryProvider;

  /**
   * Nothing is resolved here; each provider is first asked for a value when get is called.
   */
  public StoryScreenFactory(Provider<StoryViewedStore> viewedStoreProvider,
      Provider<StoryFilter> filterProvider,
      Provider<StoryContentView> contentViewProvider,
      Provider<InAppMediaAnalyticsManager> pauseListenerProvider,
      Provider<MediaDurationJourneyManager> analyticsProvider,
      Provider<MediaDurationCollectionManager> sequenceAnalyticsProvider,
      Provider<InAppMediaAnalyticsDtoFactory> eventAnalyticsProvider,
      Provider<PromoUseCase> promoProvider,
      Provider<StoryContentProvider> contentProvider,
      Provider<TimeProvider> uiProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<PgRepository> repositoryProvider) {
    this.viewedStoreProvider = viewedStoreProvider;
    this.filterProvider = filterProvider;
    this.contentViewProvider = contentViewProvider;
    this.pauseListenerProvider = pauseListenerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sequenceAnalyticsProvider = sequenceAnalyticsProvider;
    this.eventAnalyticsProvider = eventAnalyticsProvider;
    this.promoProvider = promoProvider;
    this.contentProvider = contentProvider;
    this.uiProvider = uiProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * This static entry point matches the constructor and keeps the same parameter order.
   */
  public static StoryScreenFactory create(Provider<StoryViewedStore> viewedStoreProvider,
      Provider<StoryFilter> filterProvider,
      Provider<StoryContentView> contentViewProvider,
      Provider<InAppMediaAnalyticsManager> pauseListenerProvider,
      Provider<MediaDurationJourneyManager> analyticsProvider,
      Provider<MediaDurationCollectionManager> sequenceAnalyticsProvider,
      Provider<InAppMediaAnalyticsDtoFactory> eventAnalyticsProvider,
      Provider<PromoUseCase> promoProvider,
      Provider<StoryContentProvider> contentProvider,
      Provider<TimeProvider> uiProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<PgRepository> repositoryProvider) {
    return new StoryScreenFactory(viewedStoreProvider, filterProvider, contentViewProvider,
        pauseListenerProvider, analyticsProvider, sequenceAnalyticsProvider,
        eventAnalyticsProvider, promoProvider, contentProvider, uiProvider, trackerProvider,
        repositoryProvider);
  }

  /**
   * Every parameter goes straight through to the StoryViewModel constructor by position, so adding
   * or moving a dependency means changing this signature, create, the constructor and get in the
   * same order. Callers that already hold the dependencies can build a view model here without
   * providers.
   */
  public static StoryViewModel newInstance(StoryViewedStore viewedStore, StoryFilter filter,
      StoryContentView contentView, InAppMediaAnalyticsManager pauseListener,
      MediaDurationJourneyManager analytics, MediaDurationCollectionManager sequenceAnalytics,
      InAppMediaAnalyticsDtoFactory eventAnalytics, PromoUseCase promo,
      StoryContentProvider contentProvider, TimeProvider uiProvider, AnalyticsTracker tracker,
      PgRepository repository) {
    return new StoryViewModel(viewedStore, filter, contentView, pauseListener, analytics,
        sequenceAnalytics, eventAnalytics, promo, contentProvider, uiProvider, tracker, repository);
  }

  @Override
  public StoryViewModel get() {
    // Each call asks all twelve providers again and builds a new StoryViewModel. Whether the view
    // models share their collaborators depends on how those providers are scoped.
    return newInstance(viewedStoreProvider.get(), filterProvider.get(), contentViewProvider.get(),
        pauseListenerProvider.get(), analyticsProvider.get(), sequenceAnalyticsProvider.get(),
        eventAnalyticsProvider.get(), promoProvider.get(), contentProvider.get(),
        uiProvider.get(), trackerProvider.get(), repositoryProvider.get());
  }
}
