/*
 * Dependency-injection provider for AppLocaleResolver: the constructor or create() stores three
 * providers, and get() hands their current instances to newInstance(), which calls the
 * AppLocaleResolver constructor with them in the same order.
 */
package com.evriren.pgapp.locale;

import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;

import javax.inject.Provider;

/**
 * Builds AppLocaleResolver from three providers. Each get() resolves all three again and returns a
 * new instance, so calls share no state.
 */
public final class AppLocaleResolverFactory implements Provider<AppLocaleResolver> {
  /**
   * Yields the AppPreferences whose stored locale AppLocaleResolver uses first.
   */
  private final Provider<AppPreferences> preferencesProvider;
  /**
   * Yields the LocaleResolver that AppLocaleResolver falls back to when the stored preference is
   * null or empty.
   */
  private final Provider<LocaleResolver> defaultLocaleProvider;
  /**
   * Yields the TranslationLocaleProvider behind getTranslationLanguage().
   */
  private final Provider<TranslationLocaleProvider> translationProvider;

  public AppLocaleResolverFactory(Provider<AppPreferences> preferencesProvider,
                               Provider<LocaleResolver> defaultLocaleProvider,
                               Provider<TranslationLocaleProvider> translationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.defaultLocaleProvider = defaultLocaleProvider;
    this.translationProvider = translationProvider;
  }

  /**
   * Static shortcut with the same effect as the constructor; it returns a new factory on each
   * call.
   */
  public static AppLocaleResolverFactory create(Provider<AppPreferences> preferencesProvider,
                                             Provider<LocaleResolver> defaultLocaleProvider,
                                             Provider<TranslationLocaleProvider> translationProvider) {
    return new AppLocaleResolverFactory(preferencesProvider, defaultLocaleProvider, translationProvider);
  }

  /**
   * Builds a AppLocaleResolver from ready instances, without going through the providers.
   */
  public static AppLocaleResolver newInstance(AppPreferences preferences,
                                            LocaleResolver defaultLocale,
                                            TranslationLocaleProvider translation) {
    return new AppLocaleResolver(preferences, defaultLocale, translation);
  }

  @Override
  public AppLocaleResolver get() {
    // Arguments go in newInstance's order: preferences, default locale resolver, translation
    // provider.
    return newInstance(preferencesProvider.get(),
            defaultLocaleProvider.get(),
            translationProvider.get());
  }
}
