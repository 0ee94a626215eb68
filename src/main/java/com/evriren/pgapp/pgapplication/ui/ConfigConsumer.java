package com.evriren.pgapp.pgapplication.ui;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

/** Holds the remote configs that ConfigConsumerFactory hands it. */
public final class ConfigConsumer {
  private final PgFirebaseRemoteConfigs configs;

  public ConfigConsumer(PgFirebaseRemoteConfigs configs) {
    this.configs = configs;
  }
}
