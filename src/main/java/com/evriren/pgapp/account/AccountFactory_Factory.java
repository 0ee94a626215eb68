/*
 * Supplies AccountFactory instances for injection: create() wraps a provider of
 * AccountManagerWrapper, and each get() asks that provider for a wrapper and passes it to
 * newInstance.
 */
package com.evriren.pgapp.account;

import javax.inject.Provider;

public final class AccountFactory_Factory implements Provider {
  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  public AccountFactory_Factory(Provider<AccountManagerWrapper> accountManagerWrapperProvider) {
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
  }

  @Override
  public AccountFactory get() {
    // No caching here: every get() call builds a new AccountFactory.
    return newInstance(accountManagerWrapperProvider.get());
  }

  public static AccountFactory_Factory create(
      Provider<AccountManagerWrapper> accountManagerWrapperProvider) {
    return new AccountFactory_Factory(accountManagerWrapperProvider);
  }

  public static AccountFactory newInstance(AccountManagerWrapper accountManagerWrapper) {
    return new AccountFactory(accountManagerWrapper);
  }
}
