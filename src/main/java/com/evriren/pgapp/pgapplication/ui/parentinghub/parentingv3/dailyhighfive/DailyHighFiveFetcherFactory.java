/*
 * Builds DailyHighFiveFetcher objects from five providers: locale resolver, repository,
 * preferences, date formatter and the parenting hub config provider. get() resolves them in that
 * order and passes them to the static newInstance, which calls the fetcher constructor, so every
 * get() gives a new fetcher. create() only wraps the providers, and nothing is resolved until
 * get().
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class DailyHighFiveFetcherFactory implements Provider<DailyHighFiveFetcher> {
  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<PgRepository> pgRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Holds a provider of ParentingHubConfigProvider, which RemoteConfigFactory can supply; the
   * fetcher receives the result as its last constructor argument.
   */
  private final Provider<ParentingHubConfigProvider> parentingV3ConfigProvider;

  public DailyHighFiveFetcherFactory(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> pgRepositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ParentingHubConfigProvider> parentingV3ConfigProvider) {
    this.localeProvider = localeProvider;
    this.pgRepositoryProvider = pgRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.parentingV3ConfigProvider = parentingV3ConfigProvider;
  }

  @Override
  public DailyHighFiveFetcher get() {
    // Each provider is called once per get(); if any throws, the ones after it are skipped and no
    // fetcher is created.
    return newInstance(localeProvider.get(), pgRepositoryProvider.get(), preferencesProvider.get(), dateFormatterProvider.get(), parentingV3ConfigProvider.get());
  }

  public static DailyHighFiveFetcherFactory create(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> pgRepositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ParentingHubConfigProvider> parentingV3ConfigProvider) {
    return new DailyHighFiveFetcherFactory(localeProvider, pgRepositoryProvider, preferencesProvider, dateFormatterProvider, parentingV3ConfigProvider);
  }

  /**
   * Direct construction path for callers that hold all five dependencies; the argument order
   * follows the fetcher constructor.
   */
  public static DailyHighFiveFetcher newInstance(AppLocaleResolver localeResolver,
      PgRepository pgRepository, AppPreferences preferences, DateFormatter dateFormatter,
      ParentingHubConfigProvider parentingV3Config) {
    return new DailyHighFiveFetcher(localeResolver, pgRepository, preferences, dateFormatter, parentingV3Config);
  }
}
