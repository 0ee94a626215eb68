/*
 * Dagger provider that builds a new InAppMediaPrioritisationConfigRemoteSource on every get call,
 * passing it the PgFirebaseRemoteConfigs that the configs provider returns at that moment.
 */
package com.evriren.pgapp.pgapplication.ui.story.data;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class InAppMediaPrioritisationConfigRemoteSource_Factory implements Provider {
   private final Provider<PgFirebaseRemoteConfigs> configsProvider;

   public InAppMediaPrioritisationConfigRemoteSource_Factory(Provider<PgFirebaseRemoteConfigs> configsProvider) {
      this.configsProvider = configsProvider;
   }

   public static InAppMediaPrioritisationConfigRemoteSource_Factory create(Provider<PgFirebaseRemoteConfigs> configsProvider) {
      return new InAppMediaPrioritisationConfigRemoteSource_Factory(configsProvider);
   }

   /**
    * Lets a caller that already holds the remote configs build the source directly, without a
    * provider; get delegates here.
    */
   public static InAppMediaPrioritisationConfigRemoteSource newInstance(PgFirebaseRemoteConfigs configs) {
      return new InAppMediaPrioritisationConfigRemoteSource(configs);
   }

   @Override
   public InAppMediaPrioritisationConfigRemoteSource get() {
      return newInstance((PgFirebaseRemoteConfigs)this.configsProvider.get());
   }
}
