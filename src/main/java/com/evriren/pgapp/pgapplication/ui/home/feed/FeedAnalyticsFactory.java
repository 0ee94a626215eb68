/*
 * Provider that builds the feed package's AnalyticsTracker by taking a library AnalyticsTracker
 * from the wrapped provider and passing it to the constructor. Every get call makes a new wrapper,
 * and create and newInstance are static shortcuts.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class FeedAnalyticsFactory implements Provider {
  private final Provider provider;

  public FeedAnalyticsFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker get() {
    return newInstance((AnalyticsTracker) provider.get());
  }

  public static FeedAnalyticsFactory create(Provider provider) {
    return new FeedAnalyticsFactory(provider);
  }

  public static com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new com.evriren.pgapp.pgapplication.ui.home.feed.AnalyticsTracker(analyticsTracker);
  }
}
