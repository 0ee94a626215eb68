/*
 * Provider that builds a new DeviceIdProvider on every get call, using the context from its
 * context provider. The static methods let callers create the factory or the instance directly.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceIdProviderFactory implements Provider<DeviceIdProvider> {
  private final Provider<Context> contextProvider;

  public DeviceIdProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeviceIdProviderFactory create(Provider<Context> contextProvider) {
    return new DeviceIdProviderFactory(contextProvider);
  }

  public static DeviceIdProvider newInstance(Context context) {
    return new DeviceIdProvider(context);
  }

  @Override
  public DeviceIdProvider get() {
    return newInstance(contextProvider.get());
  }
}
