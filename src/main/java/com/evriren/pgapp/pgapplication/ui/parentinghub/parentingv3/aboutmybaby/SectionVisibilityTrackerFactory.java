/*
 * Supplies SectionVisibilityTracker objects through one shared factory: create() returns a lazily
 * made factory instance, while each get() or newInstance() builds a new tracker.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby;

import javax.inject.Provider;

public final class SectionVisibilityTrackerFactory implements Provider<SectionVisibilityTracker> {
  @Override
  public SectionVisibilityTracker get() {
    return newInstance();
  }

  public static SectionVisibilityTrackerFactory create() {
    return InstanceHolder.instance();
  }

  public static SectionVisibilityTracker newInstance() {
    return new SectionVisibilityTracker();
  }

  /**
   * Class initialization runs once, on the first instance() call, so every create() returns the
   * same factory.
   */
  private abstract static class InstanceHolder {
    private static final SectionVisibilityTrackerFactory INSTANCE = new SectionVisibilityTrackerFactory();

    static SectionVisibilityTrackerFactory instance() {
      return INSTANCE;
    }
  }
}
