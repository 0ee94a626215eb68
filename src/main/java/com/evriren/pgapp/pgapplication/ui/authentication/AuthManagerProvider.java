/*
 * Supplies AuthManager instances for injection. get and newInstance construct a new manager on
 * every call, while create returns a single shared provider that the holder class creates on first
 * use.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import javax.inject.Provider;

public final class AuthManagerProvider implements Provider<AuthManager> {
  @Override
  public AuthManager get() {
    return newInstance();
  }

  public static AuthManagerProvider create() {
    return InstanceHolder.instance();
  }

  public static AuthManager newInstance() {
    return new AuthManager();
  }

  private abstract static class InstanceHolder {
    private static final AuthManagerProvider INSTANCE = new AuthManagerProvider();

    static AuthManagerProvider instance() {
      return INSTANCE;
    }
  }
}
