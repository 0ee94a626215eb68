/*
 * Supplies NetworkUtils instances as a javax.inject Provider: each get() takes a Context from the
 * wrapped provider at that moment and builds a new NetworkUtils, while newInstance builds one
 * directly from a Context.
 */
package com.evriren.pgapp.api.utilities;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Provider<NetworkUtils> {
  private final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Context context) {
    return new NetworkUtils(context);
  }
}
