/*
 * Provider that builds a OneTrustManager from five providers passed to the constructor or to
 * create(). Each get() call asks every provider for a fresh value, casts each to its concrete type
 * and hands them to newInstance. newInstance calls the OneTrustManager constructor with the
 * arguments in the same order.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.content.Context;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.OneTrustConfigProvider;
import com.evriren.pgapp.preferences.AppPreferences;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class OneTrustManagerFactory implements Provider {
  private final Provider contextProvider;

  private final Provider translationManagerProvider;

  private final Provider appPreferencesProvider;

  private final Provider analyticsTrackerProvider;

  /**
   * Its value is cast to OneTrustConfigProvider and passed as the appHelper argument.
   */
  private final Provider appHelperProvider;

  public OneTrustManagerFactory(Provider contextProvider,
      Provider translationManagerProvider, Provider appPreferencesProvider,
      Provider analyticsTrackerProvider, Provider appHelperProvider) {
    this.contextProvider = contextProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appHelperProvider = appHelperProvider;
  }

  @Override
  public OneTrustManager get() {
    // The providers are raw, so a provider that returns the wrong type fails here with
    // ClassCastException rather than at compile time. A new OneTrustManager is built on every
    // call.
    return newInstance((Context) contextProvider.get(), (TranslationStore) translationManagerProvider.get(), (AppPreferences) appPreferencesProvider.get(), (AnalyticsTracker) analyticsTrackerProvider.get(), (OneTrustConfigProvider) appHelperProvider.get());
  }

  public static OneTrustManagerFactory create(Provider contextProvider,
      Provider translationManagerProvider, Provider appPreferencesProvider,
      Provider analyticsTrackerProvider, Provider appHelperProvider) {
    return new OneTrustManagerFactory(contextProvider, translationManagerProvider, appPreferencesProvider, analyticsTrackerProvider, appHelperProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers.
   */
  public static OneTrustManager newInstance(Context context,
      TranslationStore translationManager, AppPreferences appPreferences,
      AnalyticsTracker analyticsTracker, OneTrustConfigProvider appHelper) {
    return new OneTrustManager(context, translationManager, appPreferences, analyticsTracker, appHelper);
  }
}
