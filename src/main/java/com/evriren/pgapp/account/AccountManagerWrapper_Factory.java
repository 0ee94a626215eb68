/*
 * Supplies AccountManagerWrapper instances: each get() takes a Context from the held provider and
 * hands it to newInstance, which calls the constructor directly.
 */
package com.evriren.pgapp.account;

import android.content.Context;

import javax.inject.Provider;

public final class AccountManagerWrapper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public AccountManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManagerWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static AccountManagerWrapper_Factory create(Provider<Context> contextProvider) {
    return new AccountManagerWrapper_Factory(contextProvider);
  }

  /**
   * Usable without a provider when a caller already holds a Context.
   */
  public static AccountManagerWrapper newInstance(Context context) {
    return new AccountManagerWrapper(context);
  }
}
