/*
 * Supplies TileViewTracker objects; create() always returns the same holder-kept factory, while
 * get() and newInstance() construct a new tracker per call.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

import javax.inject.Provider;

public final class TileViewTrackerFactory implements Provider<TileViewTracker> {
  @Override
  public TileViewTracker get() {
    return newInstance();
  }

  public static TileViewTrackerFactory create() {
    return InstanceHolder.instance();
  }

  public static TileViewTracker newInstance() {
    return new TileViewTracker();
  }

  /**
   * Class initialization runs once, on the first instance() call, so INSTANCE is created once.
   */
  private abstract static class InstanceHolder {
    private static final TileViewTrackerFactory INSTANCE = new TileViewTrackerFactory();

    static TileViewTrackerFactory instance() {
      return INSTANCE;
    }
  }
}
