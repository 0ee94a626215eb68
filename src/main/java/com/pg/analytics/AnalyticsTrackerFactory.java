/*
 * Supplies AnalyticsTracker instances for injection. create() or the constructor wraps five
 * providers, and get() resolves them and passes the values to newInstance, which calls the
 * tracker's constructor. Callers that already hold the five values can call newInstance directly.
 */
package com.pg.analytics;

import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Each get() pulls all five dependencies fresh and builds a new AnalyticsTracker, so any sharing
 * depends on how those providers scope their values.
 */
public final class AnalyticsTrackerFactory implements Provider<AnalyticsTracker> {
  private final Provider<SegmentAnalyticsWrapper> trackerProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<IdentityPropertiesBuilder> brandProvider;

  private final Provider<AnalyticsEventBuilder> pointsProvider;

  private final Provider<AppInfo> appInfoProvider;

  public AnalyticsTrackerFactory(Provider<SegmentAnalyticsWrapper> trackerProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<IdentityPropertiesBuilder> brandProvider,
      Provider<AnalyticsEventBuilder> pointsProvider, Provider<AppInfo> appInfoProvider) {
    // The providers are only stored and nothing is resolved until get(), so a null provider fails
    // there rather than here.
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.brandProvider = brandProvider;
    this.pointsProvider = pointsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Java evaluates arguments left to right, so the providers are called in field order. If one
    // throws, the later ones are not called and no tracker is built.
    return newInstance(trackerProvider.get(), settingsProvider.get(), brandProvider.get(), pointsProvider.get(), appInfoProvider.get());
  }

  public static AnalyticsTrackerFactory create(Provider<SegmentAnalyticsWrapper> trackerProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<IdentityPropertiesBuilder> brandProvider,
      Provider<AnalyticsEventBuilder> pointsProvider, Provider<AppInfo> appInfoProvider) {
    // Equivalent to calling the constructor.
    return new AnalyticsTrackerFactory(trackerProvider, settingsProvider, brandProvider, pointsProvider, appInfoProvider);
  }

  /**
   * Provider names do not match parameter names: brandProvider feeds brandCollector and
   * pointsProvider feeds properties.
   */
  public static AnalyticsTracker newInstance(SegmentAnalyticsWrapper tracker,
      AppPreferences preferences, IdentityPropertiesBuilder brandCollector,
      AnalyticsEventBuilder properties, AppInfo appInfo) {
    return new AnalyticsTracker(tracker, preferences, brandCollector, properties, appInfo);
  }
}
