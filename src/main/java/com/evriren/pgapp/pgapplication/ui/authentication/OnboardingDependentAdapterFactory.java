/*
 * Builds an OnboardingDependentAdapter from a translation store and an analytics tracker through
 * the static newInstance. The class is abstract and declares no get, so only the static method can
 * be used directly.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public abstract class OnboardingDependentAdapterFactory implements Provider<OnboardingDependentAdapter> {
  public static OnboardingDependentAdapter newInstance(TranslationStore translationStore,
      AnalyticsTracker analyticsTracker) {
    return new OnboardingDependentAdapter(translationStore, analyticsTracker);
  }
}
