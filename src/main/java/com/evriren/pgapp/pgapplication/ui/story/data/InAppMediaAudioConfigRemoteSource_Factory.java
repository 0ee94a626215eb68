/*
 * Dagger provider that builds a new InAppMediaAudioConfigRemoteSource on every get call, passing
 * it the PgFirebaseRemoteConfigs that the configs provider returns at that time.
 */
package com.evriren.pgapp.pgapplication.ui.story.data;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class InAppMediaAudioConfigRemoteSource_Factory implements Provider {
   private final Provider<PgFirebaseRemoteConfigs> configsProvider;

   public InAppMediaAudioConfigRemoteSource_Factory(Provider<PgFirebaseRemoteConfigs> configsProvider) {
      this.configsProvider = configsProvider;
   }

   public static InAppMediaAudioConfigRemoteSource_Factory create(Provider<PgFirebaseRemoteConfigs> configsProvider) {
      return new InAppMediaAudioConfigRemoteSource_Factory(configsProvider);
   }

   /**
    * Lets a caller that already holds the remote configs build the source without a provider; get
    * delegates here.
    */
   public static InAppMediaAudioConfigRemoteSource newInstance(PgFirebaseRemoteConfigs configs) {
      return new InAppMediaAudioConfigRemoteSource(configs);
   }

   @Override
   public InAppMediaAudioConfigRemoteSource get() {
      return newInstance((PgFirebaseRemoteConfigs)this.configsProvider.get());
   }
}
