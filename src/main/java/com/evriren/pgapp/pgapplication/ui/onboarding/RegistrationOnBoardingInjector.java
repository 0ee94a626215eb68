package com.evriren.pgapp.pgapplication.ui.onboarding;

public abstract class RegistrationOnBoardingInjector {
  /** Injects the given members into an instance of {@link RegistrationOnBoardingActivity}. */
  public static void injectRegistrationOnBoardingAdapter(
      RegistrationOnBoardingActivity instance, ValueAdvertiseAdapter presenter) {
    // This assigns the field directly, so registrationOnBoardingAdapter must stay visible inside this package.
    instance.registrationOnBoardingAdapter = presenter;
  }
}
