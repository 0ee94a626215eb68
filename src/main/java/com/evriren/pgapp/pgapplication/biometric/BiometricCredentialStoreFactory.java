/*
 * Supplies BiometricCredentialStore instances from three injected providers: environment config,
 * app preferences and key rotation helper. Each get resolves all three, in that order, and
 * constructs a new store through newInstance. create only wraps the providers without calling
 * them.
 */
package com.evriren.pgapp.pgapplication.biometric;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class BiometricCredentialStoreFactory implements Provider<BiometricCredentialStore> {
  /**
   * Yields the EnvironmentConfig that the store receives as its first constructor argument.
   */
  private final Provider<EnvironmentConfig> authProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<KeyRotateHelper> helperProvider;

  public BiometricCredentialStoreFactory(Provider<EnvironmentConfig> authProvider,
      Provider<AppPreferences> preferencesProvider, Provider<KeyRotateHelper> helperProvider) {
    this.authProvider = authProvider;
    this.preferencesProvider = preferencesProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BiometricCredentialStore get() {
    return newInstance(authProvider.get(), preferencesProvider.get(), helperProvider.get());
  }

  public static BiometricCredentialStoreFactory create(Provider<EnvironmentConfig> authProvider,
      Provider<AppPreferences> preferencesProvider, Provider<KeyRotateHelper> helperProvider) {
    return new BiometricCredentialStoreFactory(authProvider, preferencesProvider, helperProvider);
  }

  /**
   * Despite their names, these parameters are resolved values, not providers. They are passed
   * straight through in the store's constructor order: config, preferences, helper.
   */
  public static BiometricCredentialStore newInstance(EnvironmentConfig authProvider,
      AppPreferences preferencesProvider, KeyRotateHelper helperProvider) {
    return new BiometricCredentialStore(authProvider, preferencesProvider, helperProvider);
  }
}
