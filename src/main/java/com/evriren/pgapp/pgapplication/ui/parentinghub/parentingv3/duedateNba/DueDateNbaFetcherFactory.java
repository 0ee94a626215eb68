/*
 * Builds DueDateNbaFetcher objects from a locale resolver and a repository. get() resolves both
 * providers, locale first, and calls newInstance, which constructs a new fetcher, so this factory
 * never reuses a fetcher. create() only wraps the two providers.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;

import javax.inject.Provider;

public final class DueDateNbaFetcherFactory implements Provider<DueDateNbaFetcher> {
  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<PgRepository> pgRepositoryProvider;

  public DueDateNbaFetcherFactory(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> pgRepositoryProvider) {
    this.localeProvider = localeProvider;
    this.pgRepositoryProvider = pgRepositoryProvider;
  }

  @Override
  public DueDateNbaFetcher get() {
    return newInstance(localeProvider.get(), pgRepositoryProvider.get());
  }

  public static DueDateNbaFetcherFactory create(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> pgRepositoryProvider) {
    return new DueDateNbaFetcherFactory(localeProvider, pgRepositoryProvider);
  }

  /**
   * Lets callers that already have both objects skip the providers.
   */
  public static DueDateNbaFetcher newInstance(AppLocaleResolver localeResolver,
      PgRepository pgRepository) {
    return new DueDateNbaFetcher(localeResolver, pgRepository);
  }
}
