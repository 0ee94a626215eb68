/*
 * Dependency-injection provider that builds TranslationLocaleProvider objects from the three
 * providers it holds; get pulls one value from each and passes them to newInstance.
 */
package com.evriren.pgapp.translation;

import com.evriren.pgapp.locale.EnglishLocaleResolver;
import com.evriren.pgapp.locale.LocaleResolver;

public final class TranslationLocaleProviderFactory implements javax.inject.Provider<TranslationLocaleProvider> {
  private final javax.inject.Provider<translationManager> translationManagerProvider;
  private final javax.inject.Provider<LocaleResolver> localeResolverProvider;
  private final javax.inject.Provider<EnglishLocaleResolver> englishLocaleResolverProvider;

  public TranslationLocaleProviderFactory(
      javax.inject.Provider<translationManager> translationManagerProvider,
      javax.inject.Provider<LocaleResolver> localeResolverProvider,
      javax.inject.Provider<EnglishLocaleResolver> englishLocaleResolverProvider) {
    this.translationManagerProvider = translationManagerProvider;
    this.localeResolverProvider = localeResolverProvider;
    this.englishLocaleResolverProvider = englishLocaleResolverProvider;
  }

  /**
   * Each call asks every provider again and builds a new TranslationLocaleProvider; nothing is
   * cached here, so any sharing depends on what the providers return.
   */
  @Override
  public TranslationLocaleProvider get() {
    return newInstance(
        translationManagerProvider.get(),
        localeResolverProvider.get(),
        englishLocaleResolverProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and calls none of them.
   */
  public static TranslationLocaleProviderFactory create(
      javax.inject.Provider<translationManager> translationManagerProvider,
      javax.inject.Provider<LocaleResolver> localeResolverProvider,
      javax.inject.Provider<EnglishLocaleResolver> englishLocaleResolverProvider) {
    return new TranslationLocaleProviderFactory(
        translationManagerProvider, localeResolverProvider, englishLocaleResolverProvider);
  }

  /**
   * Builds a provider directly from ready values without the Provider wrappers; get also goes
   * through here, so both paths construct objects in the same way.
   */
  public static TranslationLocaleProvider newInstance(
      translationManager translationManager,
      LocaleResolver localeResolver,
      EnglishLocaleResolver englishLocaleResolver) {
    return new TranslationLocaleProvider(translationManager, localeResolver, englishLocaleResolver);
  }
}
