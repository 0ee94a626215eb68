/*
 * Provider that builds a new ScreenNameManager from the AppPreferences supplied by the injected
 * provider on every get() call. newInstance does the construction and can be used directly; create
 * wraps a preferences provider in a new factory.
 */
package com.pg.analytics;

import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class ScreenNameManagerFactory implements Provider<ScreenNameManager> {
  private final Provider<AppPreferences> preferencesProvider;

  public ScreenNameManagerFactory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ScreenNameManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static ScreenNameManagerFactory create(Provider<AppPreferences> preferencesProvider) {
    return new ScreenNameManagerFactory(preferencesProvider);
  }

  public static ScreenNameManager newInstance(AppPreferences preferences) {
    return new ScreenNameManager(preferences);
  }
}
