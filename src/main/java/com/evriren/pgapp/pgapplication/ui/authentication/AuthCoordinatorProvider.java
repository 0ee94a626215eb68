/*
 * Supplies AuthCoordinator instances for injection. get and newInstance build a fresh coordinator
 * on each call, while create returns one shared provider that the holder class creates on first
 * use.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import javax.inject.Provider;

public final class AuthCoordinatorProvider implements Provider<AuthCoordinator> {
  @Override
  public AuthCoordinator get() {
    return newInstance();
  }

  public static AuthCoordinatorProvider create() {
    return InstanceHolder.instance();
  }

  public static AuthCoordinator newInstance() {
    return new AuthCoordinator();
  }

  private abstract static class InstanceHolder {
    private static final AuthCoordinatorProvider INSTANCE = new AuthCoordinatorProvider();

    static AuthCoordinatorProvider instance() {
      return INSTANCE;
    }
  }
}
