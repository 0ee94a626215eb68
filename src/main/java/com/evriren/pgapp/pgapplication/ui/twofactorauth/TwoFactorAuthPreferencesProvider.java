/*
 * Supplies TwoFactorAuthPreferences for injection: get and create return a new instance on each
 * call, while getInstance returns one shared provider held in a holder class that is initialised
 * on first access.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import javax.inject.Provider;

public final class TwoFactorAuthPreferencesProvider implements Provider {
  public static TwoFactorAuthPreferencesProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static TwoFactorAuthPreferences create() {
    return new TwoFactorAuthPreferences();
  }

  @Override
  public TwoFactorAuthPreferences get() {
    return create();
  }
  private abstract static class InstanceHolder {
    private static final TwoFactorAuthPreferencesProvider INSTANCE = new TwoFactorAuthPreferencesProvider();
    static TwoFactorAuthPreferencesProvider getInstance() {
      return INSTANCE;
    }
  }
}
