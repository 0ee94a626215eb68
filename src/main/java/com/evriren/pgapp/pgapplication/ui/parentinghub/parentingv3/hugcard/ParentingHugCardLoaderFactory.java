/*
 * Builds ParentingHugCardLoader objects from four injected providers: a locale resolver, the
 * PgRepository, app preferences and a DateFormatter. get() resolves the providers when it is
 * called and passes the results to newInstance, while create() only wraps the providers and
 * resolves nothing.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class ParentingHugCardLoaderFactory implements Provider<ParentingHugCardLoader> {
  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<PgRepository> repositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DateFormatter> utilitiesProvider;

  public ParentingHugCardLoaderFactory(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> repositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DateFormatter> utilitiesProvider) {
    this.localeProvider = localeProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilitiesProvider = utilitiesProvider;
  }

  @Override
  public ParentingHugCardLoader get() {
    // Every call resolves all four providers again, in constructor order, so any sharing or
    // caching of these dependencies comes from the providers and not from this factory.
    return newInstance(localeProvider.get(), repositoryProvider.get(), preferencesProvider.get(), utilitiesProvider.get());
  }

  public static ParentingHugCardLoaderFactory create(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> repositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<DateFormatter> utilitiesProvider) {
    return new ParentingHugCardLoaderFactory(localeProvider, repositoryProvider, preferencesProvider, utilitiesProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a loader directly, without any
   * providers.
   */
  public static ParentingHugCardLoader newInstance(AppLocaleResolver locale, PgRepository repository,
      AppPreferences preferences, DateFormatter utilities) {
    return new ParentingHugCardLoader(locale, repository, preferences, utilities);
  }
}
