package com.evriren.pgapp.pgapplication.ui;

import javax.inject.Provider;

public final class ValueFactory implements Provider<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return newInstance();
  }

  /**
   * One shared factory instance. Each get still creates a new CurrencyFormatter.
   */
  public static ValueFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter newInstance() {
    return new CurrencyFormatter();
  }

  private abstract static class InstanceHolder {
    static final ValueFactory INSTANCE = new ValueFactory();
  }
}
