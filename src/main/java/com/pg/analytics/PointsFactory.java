package com.pg.analytics;

import javax.inject.Provider;

/**
 * Each get() creates a new AnalyticsJsonMapper from whichever ScreenNameManager the source
 * provider supplies at that moment.
 */
public final class PointsFactory implements Provider<AnalyticsJsonMapper> {
  private final Provider<ScreenNameManager> sourceProvider;

  public PointsFactory(Provider<ScreenNameManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsJsonMapper get() {
    return createPoints(sourceProvider.get());
  }

  public static PointsFactory create(Provider<ScreenNameManager> sourceProvider) {
    return new PointsFactory(sourceProvider);
  }

  public static AnalyticsJsonMapper createPoints(ScreenNameManager source) {
    return new AnalyticsJsonMapper(source);
  }
}
