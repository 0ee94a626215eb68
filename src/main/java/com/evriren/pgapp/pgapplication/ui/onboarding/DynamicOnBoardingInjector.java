package com.evriren.pgapp.pgapplication.ui.onboarding;

import com.evriren.pgapp.pgapplication.ui.splashpreselector.AnimationSequencer;

/**
 * Injects the preselector by writing the activity's flowManager field directly, so dynamicOnBoardingFlowManager must
 * stay reachable from this package.
 */
public abstract class DynamicOnBoardingInjector {
  /** Injects the given members into an instance of {@link DynamicOnBoardingActivity}. */
  public static void injectDynamicOnBoardingFlowManager(
      DynamicOnBoardingActivity instance, AnimationSequencer preselector) {
    instance.dynamicOnBoardingFlowManager = preselector;
  }
}
