/*
 * Supplies RegionChecker instances as a javax.inject Provider. Each get() takes an
 * EnvironmentResolver from the wrapped provider and builds a new checker, while newInstance builds
 * one directly from a resolver.
 */
package com.evriren.pgapp.common;

import javax.inject.Provider;

public final class RegionChecker_Factory implements Provider<RegionChecker> {
  private final Provider<EnvironmentResolver> regionProvider;

  public RegionChecker_Factory(Provider<EnvironmentResolver> regionProvider) {
    this.regionProvider = regionProvider;
  }

  @Override
  public RegionChecker get() {
    return newInstance(regionProvider.get());
  }

  public static RegionChecker_Factory create(Provider<EnvironmentResolver> regionProvider) {
    return new RegionChecker_Factory(regionProvider);
  }

  public static RegionChecker newInstance(EnvironmentResolver region) {
    return new RegionChecker(region);
  }
}
