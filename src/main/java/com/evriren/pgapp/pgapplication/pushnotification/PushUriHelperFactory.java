/*
 * Provides PushUriHelper instances through a single shared factory object. That object is created
 * lazily by the holder class the first time create() is called.
 */
package com.evriren.pgapp.pgapplication.pushnotification;

import javax.inject.Provider;

public final class PushUriHelperFactory implements Provider {
  public static PushUriHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PushUriHelper newInstance() {
    return new PushUriHelper();
  }

  @Override
  public PushUriHelper get() {
    return newInstance();
  }

  private static abstract class InstanceHolder {
    private static final PushUriHelperFactory INSTANCE = new PushUriHelperFactory();

    private InstanceHolder() {
    }

    static final PushUriHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
