/*
 * Provider that returns a new SplashState on each get. create returns one shared factory held in a
 * lazily initialized holder class.
 */
package com.evriren.pgapp.pgapplication.ui;

import javax.inject.Provider;

public final class SplashStateFactory implements Provider<SplashState> {
  @Override
  public SplashState get() {
    return newInstance();
  }

  public static SplashStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashState newInstance() {
    return new SplashState();
  }

  private abstract static class InstanceHolder {
    static final SplashStateFactory INSTANCE = new SplashStateFactory();
  }
}
