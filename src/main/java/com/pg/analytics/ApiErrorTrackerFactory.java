/*
 * Provider that builds a new ApiErrorTracker on each get() call, wrapping whatever
 * AnalyticsTracker the injected provider returns at that moment; createProduct does the
 * construction and needs no factory instance.
 */
package com.pg.analytics;

import javax.inject.Provider;

public final class ApiErrorTrackerFactory implements Provider<ApiErrorTracker> {
  private final Provider<AnalyticsTracker> sourceProvider;

  public ApiErrorTrackerFactory(Provider<AnalyticsTracker> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ApiErrorTracker get() {
    return createProduct(sourceProvider.get());
  }

  public static ApiErrorTrackerFactory create(Provider<AnalyticsTracker> sourceProvider) {
    return new ApiErrorTrackerFactory(sourceProvider);
  }

  public static ApiErrorTracker createProduct(AnalyticsTracker source) {
    return new ApiErrorTracker(source);
  }
}
