/*
 * Supplies PreferencesSeenCardStore objects built on AppPreferences to a javax.inject graph. The
 * constructor and create only store the preferences provider. get() resolves it and hands the
 * result to newInstance, so each call returns a new store, while whether the AppPreferences itself
 * is shared depends on the provider passed in.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PreferencesSeenCardStoreFactory implements Provider<PreferencesSeenCardStore> {
  private final Provider<AppPreferences> preferencesProvider;

  public PreferencesSeenCardStoreFactory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesSeenCardStoreFactory create(
      Provider<AppPreferences> preferencesProvider) {
    return new PreferencesSeenCardStoreFactory(preferencesProvider);
  }

  /**
   * Static builder for callers that already hold an AppPreferences instance.
   */
  public static PreferencesSeenCardStore newInstance(AppPreferences preferences) {
    return new PreferencesSeenCardStore(preferences);
  }

  @Override
  public PreferencesSeenCardStore get() {
    return newInstance(preferencesProvider.get());
  }
}
