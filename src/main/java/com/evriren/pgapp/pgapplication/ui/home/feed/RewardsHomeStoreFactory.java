/*
 * Provider that returns a new RewardsHomeStore on every get. create allocates nothing: it hands
 * back one factory from a holder class that the JVM initializes on the first call to instance, so
 * all callers share that factory.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import javax.inject.Provider;

public final class RewardsHomeStoreFactory implements Provider {
  @Override
  public RewardsHomeStore get() {
    return newInstance();
  }

  public static RewardsHomeStoreFactory create() {
    return InstanceHolder.instance();
  }

  public static RewardsHomeStore newInstance() {
    return new RewardsHomeStore();
  }

  private abstract static class InstanceHolder {
    private static final RewardsHomeStoreFactory INSTANCE = new RewardsHomeStoreFactory();

    static RewardsHomeStoreFactory instance() {
      return INSTANCE;
    }
  }
}
