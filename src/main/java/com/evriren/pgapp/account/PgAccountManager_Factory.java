/*
 * Supplies PgAccountManager instances by holding one provider per constructor dependency; get()
 * draws a fresh value from each provider and passes both to newInstance, which calls the
 * constructor.
 */
package com.evriren.pgapp.account;

import javax.inject.Provider;

public final class PgAccountManager_Factory implements Provider {
  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<AccountFactory> accountFactoryProvider;

  public PgAccountManager_Factory(
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<AccountFactory> accountFactoryProvider) {
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.accountFactoryProvider = accountFactoryProvider;
  }

  @Override
  public PgAccountManager get() {
    // Arguments go in constructor order, wrapper first, then account factory; no instance is
    // cached.
    return newInstance(accountManagerWrapperProvider.get(), accountFactoryProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get() is called.
   */
  public static PgAccountManager_Factory create(
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<AccountFactory> accountFactoryProvider) {
    return new PgAccountManager_Factory(accountManagerWrapperProvider, accountFactoryProvider);
  }

  public static PgAccountManager newInstance(
      AccountManagerWrapper accountManagerWrapper, AccountFactory accountFactory) {
    return new PgAccountManager(accountManagerWrapper, accountFactory);
  }
}
