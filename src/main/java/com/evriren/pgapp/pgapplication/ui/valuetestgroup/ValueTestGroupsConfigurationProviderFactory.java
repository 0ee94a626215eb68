/*
 * Supplies a ValueTestGroupsConfigurationProvider for injection. get takes the remote configs from
 * the held provider, casts them to PgFirebaseRemoteConfigs and builds a new instance on every call
 * through newInstance. create only wraps the provider.
 */
package com.evriren.pgapp.pgapplication.ui.valuetestgroup;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ValueTestGroupsConfigurationProviderFactory implements Provider {
   private final Provider configsProvider;

   public ValueTestGroupsConfigurationProviderFactory(Provider configsProvider) {
      this.configsProvider = configsProvider;
   }

   public static ValueTestGroupsConfigurationProviderFactory create(Provider configsProvider) {
      return new ValueTestGroupsConfigurationProviderFactory(configsProvider);
   }

   public static ValueTestGroupsConfigurationProvider newInstance(
       PgFirebaseRemoteConfigs configs) {
      return new ValueTestGroupsConfigurationProvider(configs);
   }

   @Override
   public ValueTestGroupsConfigurationProvider get() {
      return newInstance((PgFirebaseRemoteConfigs) configsProvider.get());
   }
}
