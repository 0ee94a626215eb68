/*
 * Provider that builds a new SegmentAnalyticsWrapper on each get() call from a Context, an
 * AnalyticsJsonMapper and a ScreenNameManager pulled from three injected providers. Nothing is
 * cached, so each call asks every provider again, and whether they hand back shared instances
 * depends on those providers. newInstance performs the construction directly; create builds the
 * factory.
 */
package com.pg.analytics;

import android.content.Context;

import javax.inject.Provider;

public final class SegmentAnalyticsWrapperFactory implements Provider<SegmentAnalyticsWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsJsonMapper> configProvider;

  private final Provider<ScreenNameManager> settingsProvider;

  public SegmentAnalyticsWrapperFactory(Provider<Context> contextProvider,
      Provider<AnalyticsJsonMapper> configProvider,
      Provider<ScreenNameManager> settingsProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SegmentAnalyticsWrapper get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // mapper, manager.
    return newInstance(contextProvider.get(), configProvider.get(), settingsProvider.get());
  }

  public static SegmentAnalyticsWrapperFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsJsonMapper> configProvider,
      Provider<ScreenNameManager> settingsProvider) {
    return new SegmentAnalyticsWrapperFactory(contextProvider, configProvider, settingsProvider);
  }

  public static SegmentAnalyticsWrapper newInstance(Context context, AnalyticsJsonMapper config,
      ScreenNameManager settings) {
    return new SegmentAnalyticsWrapper(context, config, settings);
  }
}
