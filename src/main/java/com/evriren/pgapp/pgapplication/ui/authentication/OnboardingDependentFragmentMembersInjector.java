/*
 * Sets an OnboardingDependentFragment's adapter field directly, replacing any adapter already
 * assigned.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

public abstract class OnboardingDependentFragmentMembersInjector {
    public static void injectAdapter(OnboardingDependentFragment instance, OnboardingDependentAdapter onboardingDependentAdapter) {
        instance.adapter = onboardingDependentAdapter;
    }
}
