package com.evriren.pgapp.locale;

import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;

import javax.inject.Provider;

/**
 * Builds LocaleResolver2 from three providers. Each get() resolves all three again and returns a
 * new instance, so calls share no state.
 */
public final class LocaleResolverFactory implements Provider<LocaleResolver2> {
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<LocaleResolver> defaultLocaleProvider;
  private final Provider<TranslationLocaleProvider> translationProvider;

  public LocaleResolverFactory(Provider<AppPreferences> preferencesProvider,
                               Provider<LocaleResolver> defaultLocaleProvider,
                               Provider<TranslationLocaleProvider> translationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.defaultLocaleProvider = defaultLocaleProvider;
    this.translationProvider = translationProvider;
  }

  public static LocaleResolverFactory create(Provider<AppPreferences> preferencesProvider,
                                             Provider<LocaleResolver> defaultLocaleProvider,
                                             Provider<TranslationLocaleProvider> translationProvider) {
    return new LocaleResolverFactory(preferencesProvider, defaultLocaleProvider, translationProvider);
  }

  /**
   * Builds a LocaleResolver2 from ready instances, without going through the providers.
   */
  public static LocaleResolver2 newInstance(AppPreferences preferences,
                                            LocaleResolver defaultLocale,
                                            TranslationLocaleProvider translation) {
    return new LocaleResolver2(preferences, defaultLocale, translation);
  }

  @Override
  public LocaleResolver2 get() {
    return newInstance(preferencesProvider.get(),
            defaultLocaleProvider.get(),
            translationProvider.get());
  }
}
