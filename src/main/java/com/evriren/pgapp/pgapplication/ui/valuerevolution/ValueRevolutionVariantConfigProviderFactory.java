/*
 * Supplies a ValueRevolutionVariantConfigProvider for injection. get takes the remote configs from
 * the held provider, casts them to PgFirebaseRemoteConfigs and builds a new instance through
 * newInstance on every call. create only wraps the provider, and a provider that yields another
 * type fails at the cast.
 */
package com.evriren.pgapp.pgapplication.ui.valuerevolution;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ValueRevolutionVariantConfigProviderFactory implements Provider {
   private final Provider configsProvider;

   public ValueRevolutionVariantConfigProviderFactory(Provider configsProvider) {
      this.configsProvider = configsProvider;
   }

   public static ValueRevolutionVariantConfigProviderFactory create(Provider configsProvider) {
      return new ValueRevolutionVariantConfigProviderFactory(configsProvider);
   }

   public static ValueRevolutionVariantConfigProvider newInstance(
       PgFirebaseRemoteConfigs configs) {
      return new ValueRevolutionVariantConfigProvider(configs);
   }

   @Override
   public ValueRevolutionVariantConfigProvider get() {
      return newInstance((PgFirebaseRemoteConfigs) configsProvider.get());
   }
}
