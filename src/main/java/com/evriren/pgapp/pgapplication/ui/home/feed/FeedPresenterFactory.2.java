package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider2;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Each get() resolves all five providers, left to right in argument order, and builds a new
 * DiaperSurveyEligibilityManager.
 */
public final class FeedPresenterFactory implements Provider {
  private final Provider configProvider;

  private final Provider repositoryProvider;

  private final Provider deviceInfoProvider;

  private final Provider analyticsTrackerProvider;

  private final Provider cacheHelperProvider;

  @Override
  public DiaperSurveyEligibilityManager get() {
    // Each cast must match what its provider yields; a mismatch fails here with
    // ClassCastException, not when the providers are wired.
    return newInstance((MyBabyFeedConfig) configProvider.get(), (PgRepository) repositoryProvider.get(), (DeviceInfoProvider2) deviceInfoProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (ValueRevolutionCacheHelper) cacheHelperProvider.get());
  }

  /**
   * The parameter order is the same across the constructor, create and newInstance; swapping two
   * Provider arguments still compiles but breaks the casts.
   */
  public FeedPresenterFactory(Provider configProvider, Provider repositoryProvider, Provider deviceInfoProvider, Provider analyticsTrackerProvider, Provider cacheHelperProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  public static FeedPresenterFactory create(Provider configProvider, Provider repositoryProvider, Provider deviceInfoProvider, Provider analyticsTrackerProvider, Provider cacheHelperProvider) {
    return new FeedPresenterFactory(configProvider, repositoryProvider, deviceInfoProvider, analyticsTrackerProvider, cacheHelperProvider);
  }

  public static DiaperSurveyEligibilityManager newInstance(MyBabyFeedConfig config, PgRepository repository, DeviceInfoProvider2 deviceInfoProvider, AnalyticsTracker analyticsTracker, ValueRevolutionCacheHelper cacheHelper) {
    return new DiaperSurveyEligibilityManager(config, repository, deviceInfoProvider, analyticsTracker, cacheHelper);
  }
}
