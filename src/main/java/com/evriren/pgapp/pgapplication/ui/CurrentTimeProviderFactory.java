/*
 * Provider that returns a new CurrentTimeProvider on every get, while create always hands out one
 * shared factory.
 */
package com.evriren.pgapp.pgapplication.ui;

import javax.inject.Provider;

/** Factory for CurrentTimeProvider. */
public final class CurrentTimeProviderFactory implements Provider<CurrentTimeProvider> {
  @Override
  public CurrentTimeProvider get() {
    return newInstance();
  }

  public static CurrentTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTimeProvider newInstance() {
    return new CurrentTimeProvider();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is created lazily,
   * exactly once.
   */
  private abstract static class InstanceHolder {
    static final CurrentTimeProviderFactory INSTANCE = new CurrentTimeProviderFactory();
  }
}
