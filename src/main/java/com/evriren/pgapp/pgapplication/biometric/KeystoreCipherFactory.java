package com.evriren.pgapp.pgapplication.biometric;

import javax.inject.Provider;

/**
 * Provider for KeystoreCipher, which has no dependencies. create returns a single lazily held
 * factory, and each get or newInstance call constructs a new cipher.
 */
public final class KeystoreCipherFactory implements Provider<KeystoreCipher> {
  @Override
  public KeystoreCipher get() {
    return newInstance();
  }

  public static KeystoreCipherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeystoreCipher newInstance() {
    return new KeystoreCipher();
  }

  private static final class InstanceHolder {
    static final KeystoreCipherFactory INSTANCE = new KeystoreCipherFactory();
  }
}
