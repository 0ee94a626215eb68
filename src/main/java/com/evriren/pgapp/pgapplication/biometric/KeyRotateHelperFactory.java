package com.evriren.pgapp.pgapplication.biometric;

import javax.inject.Provider;

/**
 * Provider for KeyRotateHelper, which has no dependencies. create returns one shared factory held
 * lazily in a nested holder class, while get and newInstance build a new helper on every call.
 */
public final class KeyRotateHelperFactory implements Provider<KeyRotateHelper> {
  @Override
  public KeyRotateHelper get() {
    return newInstance();
  }

  public static KeyRotateHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyRotateHelper newInstance() {
    return new KeyRotateHelper();
  }

  private static final class InstanceHolder {
    static final KeyRotateHelperFactory INSTANCE = new KeyRotateHelperFactory();
  }
}
