/*
 * Supplies EnvironmentConfigImpl instances as a javax.inject Provider. Each get() asks both
 * wrapped providers for a fresh EnvironmentResolver and RegionChecker and constructs a new object,
 * with nothing cached here. newInstance is the direct path when both dependencies are already at
 * hand.
 */
package com.evriren.pgapp.common;

import javax.inject.Provider;

public final class EnvironmentConfigImpl_Factory implements Provider<EnvironmentConfigImpl> {
  private final Provider<EnvironmentResolver> environmentProvider;

  private final Provider<RegionChecker> regionCheckerProvider;

  public EnvironmentConfigImpl_Factory(Provider<EnvironmentResolver> environmentProvider,
      Provider<RegionChecker> regionCheckerProvider) {
    this.environmentProvider = environmentProvider;
    this.regionCheckerProvider = regionCheckerProvider;
  }

  @Override
  public EnvironmentConfigImpl get() {
    // The order of arguments matches the constructor: the resolver first, then the region checker.
    return newInstance(environmentProvider.get(), regionCheckerProvider.get());
  }

  public static EnvironmentConfigImpl_Factory create(
      Provider<EnvironmentResolver> environmentProvider,
      Provider<RegionChecker> regionCheckerProvider) {
    return new EnvironmentConfigImpl_Factory(environmentProvider, regionCheckerProvider);
  }

  public static EnvironmentConfigImpl newInstance(EnvironmentResolver environmentProvider,
      RegionChecker regionChecker) {
    return new EnvironmentConfigImpl(environmentProvider, regionChecker);
  }
}
