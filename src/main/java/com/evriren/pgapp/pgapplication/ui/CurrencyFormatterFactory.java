/*
 * Hands out one shared factory, and each get() creates a fresh CurrencyFormatter through its
 * no-argument constructor.
 */
package com.evriren.pgapp.pgapplication.ui;

import javax.inject.Provider;

public final class CurrencyFormatterFactory implements Provider<CurrencyFormatter> {
  @Override
  public CurrencyFormatter get() {
    return newInstance();
  }

  /**
   * One shared factory instance. Each get still creates a new CurrencyFormatter.
   */
  public static CurrencyFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyFormatter newInstance() {
    return new CurrencyFormatter();
  }

  /**
   * The JVM initialises INSTANCE only when create() first touches this holder, so the instance is
   * built once and lazily.
   */
  private abstract static class InstanceHolder {
    static final CurrencyFormatterFactory INSTANCE = new CurrencyFormatterFactory();
  }
}
