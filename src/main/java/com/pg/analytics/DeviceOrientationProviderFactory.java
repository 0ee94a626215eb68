/*
 * Provider that creates a new DeviceOrientationProvider from the Context that the injected
 * provider supplies on each get() call. createInfo does the construction and can be called
 * directly when a Context is already at hand; create builds the factory itself.
 */
package com.pg.analytics;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceOrientationProviderFactory implements Provider<DeviceOrientationProvider> {
  private final Provider<Context> contextProvider;

  public DeviceOrientationProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceOrientationProvider get() {
    return createInfo(contextProvider.get());
  }

  public static DeviceOrientationProviderFactory create(Provider<Context> contextProvider) {
    return new DeviceOrientationProviderFactory(contextProvider);
  }

  public static DeviceOrientationProvider createInfo(Context context) {
    return new DeviceOrientationProvider(context);
  }
}
