/*
 * Provider that builds a new CacheFileStore on every get() call, fetching the context, remote
 * config and image scaler from their own providers at that moment. create wraps the constructor,
 * and newInstance builds a store directly from dependencies that are already resolved. The
 * providers are raw, so get() casts each result to the type the constructor expects, and a
 * provider yielding another type fails with ClassCastException.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class CacheFileStoreFactory implements Provider {
  private final Provider contextProvider;

  private final Provider remoteConfigsProvider;

  private final Provider bitmapScalerProvider;

  public CacheFileStoreFactory(Provider contextProvider,
      Provider remoteConfigsProvider, Provider bitmapScalerProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigsProvider = remoteConfigsProvider;
    this.bitmapScalerProvider = bitmapScalerProvider;
  }

  public static CacheFileStoreFactory create(Provider contextProvider,
      Provider remoteConfigsProvider, Provider bitmapScalerProvider) {
    return new CacheFileStoreFactory(contextProvider, remoteConfigsProvider, bitmapScalerProvider);
  }

  public static CacheFileStore newInstance(Context context,
      PgFirebaseRemoteConfigs remoteConfigs, com.evriren.pgapp.common.utilities.ImageUtils bitmapScaler) {
    return new CacheFileStore(context, remoteConfigs, bitmapScaler);
  }

  @Override
  public CacheFileStore get() {
    return newInstance((Context) contextProvider.get(), (PgFirebaseRemoteConfigs) remoteConfigsProvider.get(), (com.evriren.pgapp.common.utilities.ImageUtils) bitmapScalerProvider.get());
  }
}
