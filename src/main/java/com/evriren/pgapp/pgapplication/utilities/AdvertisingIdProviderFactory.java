/*
 * Supplies an AdvertisingIdProvider for injection. get pulls a Context and an AppExecutors from
 * the held providers, casts them and builds a new provider on every call. create only stores the
 * two providers.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import com.evriren.pgapp.common.utilities.AppExecutors;

import javax.inject.Provider;

public final class AdvertisingIdProviderFactory implements Provider {
   private final Provider contextProvider;

   private final Provider advertisingConfigProvider;

   public AdvertisingIdProviderFactory(Provider contextProvider,
       Provider advertisingConfigProvider) {
      this.contextProvider = contextProvider;
      this.advertisingConfigProvider = advertisingConfigProvider;
   }

   public static AdvertisingIdProviderFactory create(Provider contextProvider,
       Provider advertisingConfigProvider) {
      return new AdvertisingIdProviderFactory(contextProvider, advertisingConfigProvider);
   }

   public static AdvertisingIdProvider newInstance(Context appContext,
       AppExecutors advertisingConfig) {
      return new AdvertisingIdProvider(appContext, advertisingConfig);
   }

   @Override
   public AdvertisingIdProvider get() {
      // The first provider must yield the Context, and the receiving constructor's qualifier
      // expects the application context.
      return newInstance((Context) contextProvider.get(), (AppExecutors) advertisingConfigProvider.get());
   }
}
