/*
 * Provider that creates a BiometricAuthManager from a Context and a KeystoreCipher. Both are
 * fetched from their own providers on every get call, so each call yields a new manager. create
 * only stores the two providers, and newInstance builds a manager directly from values that are
 * already resolved.
 */
package com.evriren.pgapp.pgapplication.biometric;

import android.content.Context;

import javax.inject.Provider;

public final class BiometricAuthManagerFactory implements Provider<BiometricAuthManager> {
  private final Provider<Context> contextProvider;

  private final Provider<KeystoreCipher> helperProvider;

  public BiometricAuthManagerFactory(Provider<Context> contextProvider,
      Provider<KeystoreCipher> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BiometricAuthManager get() {
    // The context provider is queried before the cipher provider, and neither is touched until get
    // runs.
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static BiometricAuthManagerFactory create(Provider<Context> contextProvider,
      Provider<KeystoreCipher> helperProvider) {
    return new BiometricAuthManagerFactory(contextProvider, helperProvider);
  }

  public static BiometricAuthManager newInstance(Context context, KeystoreCipher helper) {
    return new BiometricAuthManager(context, helper);
  }
}
