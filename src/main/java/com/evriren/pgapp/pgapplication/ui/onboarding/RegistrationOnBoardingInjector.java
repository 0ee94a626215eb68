package com.evriren.pgapp.pgapplication.ui.onboarding;

public abstract class RegistrationOnBoardingInjector {
  /** Injects the given members into an instance of {@link RegistrationOnBoardingActivity}. */
  public static void injectPresenter(
      RegistrationOnBoardingActivity instance, ValueAdvertiseAdapter presenter) {
    // This assigns the field directly, so adapter must stay visible inside this package.
    instance.adapter = presenter;
  }
}
