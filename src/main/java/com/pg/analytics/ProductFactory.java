package com.pg.analytics;

import javax.inject.Provider;

/**
 * Each get() builds a new ApiErrorTracker around whatever tracker the source provider returns at
 * that moment.
 */
public final class ProductFactory implements Provider<ApiErrorTracker> {
  private final Provider<AnalyticsTracker> sourceProvider;

  public ProductFactory(Provider<AnalyticsTracker> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ApiErrorTracker get() {
    return createProduct(sourceProvider.get());
  }

  public static ProductFactory create(Provider<AnalyticsTracker> sourceProvider) {
    return new ProductFactory(sourceProvider);
  }

  public static ApiErrorTracker createProduct(AnalyticsTracker source) {
    return new ApiErrorTracker(source);
  }
}
