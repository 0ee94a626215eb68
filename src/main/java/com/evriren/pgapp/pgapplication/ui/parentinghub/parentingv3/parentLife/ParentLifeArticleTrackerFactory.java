/*
 * Supplies ParentLifeArticleTracker objects, which take no dependencies, through one factory
 * object that create() shares.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife;

import javax.inject.Provider;

public final class ParentLifeArticleTrackerFactory implements Provider<ParentLifeArticleTracker> {
  @Override
  public ParentLifeArticleTracker get() {
    // Returns a new tracker on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static ParentLifeArticleTrackerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentLifeArticleTracker newInstance() {
    return new ParentLifeArticleTracker();
  }

  /**
   * The holder class loads only when getInstance first runs, so INSTANCE is created lazily and
   * once, under the JVM's class-initialization lock.
   */
  private abstract static class InstanceHolder {
    private static final ParentLifeArticleTrackerFactory INSTANCE = new ParentLifeArticleTrackerFactory();

    static ParentLifeArticleTrackerFactory getInstance() {
      return INSTANCE;
    }
  }
}
