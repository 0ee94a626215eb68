/*
 * Provider that builds a new DependentPreferences on every get() call, while the factory itself is
 * one shared instance reached through getInstance().
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import javax.inject.Provider;

public final class DependentPreferencesFactory implements Provider {
  @Override
  public DependentPreferences get() {
    return newInstance();
  }

  public static DependentPreferencesFactory getInstance() {
    return Holder.getInstance();
  }

  public static DependentPreferences newInstance() {
    return new DependentPreferences();
  }

  /**
   * The JVM creates Holder's field once, thread-safely, on first use.
   */
  private abstract static class Holder {
    private static final DependentPreferencesFactory INSTANCE = new DependentPreferencesFactory();

    static DependentPreferencesFactory getInstance() {
      return INSTANCE;
    }
  }
}
