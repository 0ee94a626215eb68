/*
 * Provider that returns a new stateless UnitConverter from each get(); the factory itself is a
 * single lazily created instance held by Holder.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import javax.inject.Provider;

public final class UnitConverterFactory implements Provider {
  @Override
  public UnitConverter get() {
    return newInstance();
  }

  public static UnitConverterFactory getInstance() {
    return Holder.getInstance();
  }

  public static UnitConverter newInstance() {
    return new UnitConverter();
  }

  private abstract static class Holder {
    private static final UnitConverterFactory INSTANCE = new UnitConverterFactory();

    static UnitConverterFactory getInstance() {
      return INSTANCE;
    }
  }
}
