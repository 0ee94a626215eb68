/*
 * Supplies new RemoteConfigInstanceProvider objects through the Provider interface, with one
 * shared factory instance kept in a nested holder class.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemoteConfigInstanceProviderFactory implements Provider<RemoteConfigInstanceProvider> {
  @Override
  public RemoteConfigInstanceProvider get() {
    // Every get returns a fresh provider, and each one has its own lazily filled
    // FirebaseRemoteConfig field.
    return newProvider();
  }

  public static RemoteConfigInstanceProviderFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static RemoteConfigInstanceProvider newProvider() {
    return new RemoteConfigInstanceProvider();
  }

  private abstract static class SingletonHolder {
    /**
     * JVM class initialization creates this on the first getInstance call, so there is only ever
     * one factory.
     */
    private static final RemoteConfigInstanceProviderFactory INSTANCE = new RemoteConfigInstanceProviderFactory();

    static RemoteConfigInstanceProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
