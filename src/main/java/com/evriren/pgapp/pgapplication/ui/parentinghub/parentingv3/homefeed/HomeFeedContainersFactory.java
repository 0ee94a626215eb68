/*
 * Supplies HomeFeedContainers: create() returns one shared factory kept by a lazily initialized
 * holder, and get() builds a new HomeFeedContainers on each call.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

import javax.inject.Provider;

public final class HomeFeedContainersFactory implements Provider<HomeFeedContainers> {
  @Override
  public HomeFeedContainers get() {
    return newInstance();
  }

  public static HomeFeedContainersFactory create() {
    return InstanceHolder.instance();
  }

  public static HomeFeedContainers newInstance() {
    return new HomeFeedContainers();
  }

  /**
   * Loaded only on the first instance() call, which makes INSTANCE a one-time object.
   */
  private abstract static class InstanceHolder {
    private static final HomeFeedContainersFactory INSTANCE = new HomeFeedContainersFactory();

    static HomeFeedContainersFactory instance() {
      return INSTANCE;
    }
  }
}
