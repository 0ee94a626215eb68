/*
 * Provider that builds a new ConfigConsumer on each get, passing in whatever
 * PgFirebaseRemoteConfigs the wrapped provider returns at that moment.
 */
package com.evriren.pgapp.pgapplication.ui;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ConfigConsumerFactory implements Provider<ConfigConsumer> {
  private final Provider<PgFirebaseRemoteConfigs> configsProvider;

  public ConfigConsumerFactory(Provider<PgFirebaseRemoteConfigs> configsProvider) {
    this.configsProvider = configsProvider;
  }

  @Override
  public ConfigConsumer get() {
    return newInstance(configsProvider.get());
  }

  public static ConfigConsumerFactory create(Provider<PgFirebaseRemoteConfigs> configsProvider) {
    return new ConfigConsumerFactory(configsProvider);
  }

  /**
   * Builds directly from a given configs object without using the provider. get delegates here.
   */
  public static ConfigConsumer newInstance(PgFirebaseRemoteConfigs configs) {
    return new ConfigConsumer(configs);
  }
}
