/*
 * Supplies ParentPickImpressionTracker objects, which take no dependencies, through one factory
 * object that create() shares.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick;

import javax.inject.Provider;

public final class ParentPickImpressionTrackerFactory implements Provider<ParentPickImpressionTracker> {
  @Override
  public ParentPickImpressionTracker get() {
    // Returns a new tracker on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static ParentPickImpressionTrackerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentPickImpressionTracker newInstance() {
    return new ParentPickImpressionTracker();
  }

  /**
   * The holder class loads only when getInstance first runs, so INSTANCE is created lazily and
   * once, under the JVM's class-initialization lock.
   */
  private abstract static class InstanceHolder {
    private static final ParentPickImpressionTrackerFactory INSTANCE = new ParentPickImpressionTrackerFactory();

    static ParentPickImpressionTrackerFactory getInstance() {
      return INSTANCE;
    }
  }
}
