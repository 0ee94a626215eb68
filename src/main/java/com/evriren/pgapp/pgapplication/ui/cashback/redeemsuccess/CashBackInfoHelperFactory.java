/*
 * The static create() builds a fresh CashBackInfoHelper on every call, reaching its
 * package-private constructor because both classes share a package.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess;

import javax.inject.Provider;

public abstract class CashBackInfoHelperFactory implements Provider {

  public static CashBackInfoHelper create() {
    return new CashBackInfoHelper();
  }
}
