/*
 * Raw AndroidInjector subcomponent whose nested Builder is a raw AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding;

import dagger.android.AndroidInjector;

public interface OnboardingFooterSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
