/*
 * Supplies OktaAuthManager instances to the injection graph from four held providers for the
 * context, registration config, repository and biometric credential store. create() and the
 * constructor only store the providers, and nothing is resolved until get(). get() then pulls one
 * value from each provider and hands them to newInstance, which calls the manager's constructor.
 */
package com.evriren.pgapp.pgapplication.okta;

import android.content.Context;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.pgapplication.biometric.BiometricCredentialStore;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;

import javax.inject.Provider;

public final class OktaAuthManagerFactory implements Provider {
  private final Provider contextProvider;

  private final Provider authProvider;

  private final Provider repositoryProvider;

  private final Provider biometricProvider;

  public OktaAuthManagerFactory(
      Provider contextProvider,
      Provider authProvider,
      Provider repositoryProvider,
      Provider biometricProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.repositoryProvider = repositoryProvider;
    this.biometricProvider = biometricProvider;
  }

  public static OktaAuthManagerFactory create(
      Provider contextProvider,
      Provider authProvider,
      Provider repositoryProvider,
      Provider biometricProvider) {
    return new OktaAuthManagerFactory(
        contextProvider, authProvider, repositoryProvider, biometricProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a manager without providers. Arguments
   * are positional and must match the constructor's order.
   */
  public static OktaAuthManager newInstance(
      Context context,
      RegistrationConfigProvider authProvider,
      PgRepository repository,
      BiometricCredentialStore biometricManager) {
    return new OktaAuthManager(context, authProvider, repository, biometricManager);
  }

  @Override
  public OktaAuthManager get() {
    // Asks every provider again on each call, so the manager is new each time and shares only what
    // the providers themselves share. Each raw result is cast, and a provider of the wrong type
    // throws ClassCastException here.
    return newInstance(
        (Context) contextProvider.get(),
        (RegistrationConfigProvider) authProvider.get(),
        (PgRepository) repositoryProvider.get(),
        (BiometricCredentialStore) biometricProvider.get());
  }
}
