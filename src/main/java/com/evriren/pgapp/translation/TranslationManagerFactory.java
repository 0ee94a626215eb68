/*
 * Provider that builds a new translationManager on each get, from an EnvironmentConfig and a
 * LocaleResolver taken from two untyped providers.
 */
package com.evriren.pgapp.translation;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.locale.LocaleResolver;

public final class TranslationManagerFactory implements javax.inject.Provider {
  private final javax.inject.Provider environmentConfigProvider;

  private final javax.inject.Provider localeResolverProvider;

  public TranslationManagerFactory(
      javax.inject.Provider environmentConfigProvider,
      javax.inject.Provider localeResolverProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
    this.localeResolverProvider = localeResolverProvider;
  }

  /**
   * The raw providers return Object, so each result is cast here; a provider that yields another
   * type fails with ClassCastException before any construction.
   */
  @Override
  public translationManager get() {
    return newInstance(
        (EnvironmentConfig) environmentConfigProvider.get(),
        (LocaleResolver) localeResolverProvider.get());
  }

  public static TranslationManagerFactory create(
      javax.inject.Provider environmentConfigProvider,
      javax.inject.Provider localeResolverProvider) {
    return new TranslationManagerFactory(environmentConfigProvider, localeResolverProvider);
  }

  /**
   * Builds the manager from ready values without using any providers.
   */
  public static translationManager newInstance(
      EnvironmentConfig environmentConfig, LocaleResolver localeResolver) {
    return new translationManager(environmentConfig, localeResolver);
  }
}
