/*
 * Provider that builds a new AnalyticsEventBuilder each time get() is called. It pulls one
 * instance from each of the three injected providers and hands them to newInstance, so every call
 * yields a fresh builder. The static create and newInstance methods build the factory or the
 * builder directly.
 */
package com.pg.analytics;

import com.evriren.pgapp.common.RegionChecker;

import javax.inject.Provider;

public final class AnalyticsEventBuilderFactory implements Provider<AnalyticsEventBuilder> {
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<RegionChecker> helperProvider;

  private final Provider<DeviceOrientationProvider> storeProvider;

  public AnalyticsEventBuilderFactory(Provider<AppInfo> appInfoProvider,
      Provider<RegionChecker> helperProvider, Provider<DeviceOrientationProvider> storeProvider) {
    this.appInfoProvider = appInfoProvider;
    this.helperProvider = helperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AnalyticsEventBuilder get() {
    // Java evaluates arguments left to right, so the providers are asked in the order app info,
    // region checker, orientation provider.
    return newInstance(appInfoProvider.get(), helperProvider.get(), storeProvider.get());
  }

  public static AnalyticsEventBuilderFactory create(Provider<AppInfo> appInfoProvider,
      Provider<RegionChecker> helperProvider, Provider<DeviceOrientationProvider> storeProvider) {
    return new AnalyticsEventBuilderFactory(appInfoProvider, helperProvider, storeProvider);
  }

  public static AnalyticsEventBuilder newInstance(AppInfo appInfo, RegionChecker helper,
      DeviceOrientationProvider store) {
    return new AnalyticsEventBuilder(appInfo, helper, store);
  }
}
