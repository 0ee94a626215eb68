/*
 * Provider that builds a new AnalyticsJsonMapper around a ScreenNameManager. Each get() call
 * fetches a manager from the injected provider and passes it to the static createPoints, which can
 * also be called directly.
 */
package com.pg.analytics;

import javax.inject.Provider;

public final class AnalyticsJsonMapperFactory implements Provider<AnalyticsJsonMapper> {
  private final Provider<ScreenNameManager> sourceProvider;

  public AnalyticsJsonMapperFactory(Provider<ScreenNameManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsJsonMapper get() {
    return createPoints(sourceProvider.get());
  }

  public static AnalyticsJsonMapperFactory create(Provider<ScreenNameManager> sourceProvider) {
    return new AnalyticsJsonMapperFactory(sourceProvider);
  }

  public static AnalyticsJsonMapper createPoints(ScreenNameManager source) {
    return new AnalyticsJsonMapper(source);
  }
}
