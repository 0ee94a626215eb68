/*
 * Offers two ways to build JalvibexManagerImpl: through a provider made by create, or directly
 * through newInstance with dependencies that are already resolved.
 */
package com.evriren.pgapp.pgapplication.jalvibex;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Provider that builds a new JalvibexManagerImpl on every get(), reading both providers each time.
 */
public final class JalvibexManagerImpl_Factory implements Provider<JalvibexManagerImpl> {
  /**
   * Feeds the EnvironmentConfig that the manager's production checks read.
   */
  private final Provider<EnvironmentConfig> commonProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public JalvibexManagerImpl_Factory(Provider<EnvironmentConfig> commonProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.commonProvider = commonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public JalvibexManagerImpl get() {
    return newInstance(commonProvider.get(), preferencesProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static JalvibexManagerImpl_Factory create(Provider<EnvironmentConfig> commonProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new JalvibexManagerImpl_Factory(commonProvider, preferencesProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, with no null checks.
   */
  public static JalvibexManagerImpl newInstance(EnvironmentConfig common,
      AppPreferences preferences) {
    return new JalvibexManagerImpl(common, preferences);
  }
}
