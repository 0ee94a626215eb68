/*
 * Builds GreetingCardViewModel objects from four providers: locale resolver, repository,
 * preferences and SplashState. get() resolves them in that order and hands them to newInstance,
 * which calls the view-model constructor, so each get() returns a separate view model. create()
 * only wraps the providers.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class GreetingCardViewModelFactory implements Provider<GreetingCardViewModel> {
  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<PgRepository> pgRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Supplies the SplashState that the view model receives as its fourth constructor argument.
   */
  private final Provider<SplashState> splashStateProvider;

  public GreetingCardViewModelFactory(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> pgRepositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<SplashState> splashStateProvider) {
    this.localeProvider = localeProvider;
    this.pgRepositoryProvider = pgRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.splashStateProvider = splashStateProvider;
  }

  @Override
  public GreetingCardViewModel get() {
    // Calls get() once on each provider per call; an exception from an earlier provider stops the
    // rest, and no view model is built.
    return newInstance(localeProvider.get(), pgRepositoryProvider.get(), preferencesProvider.get(), splashStateProvider.get());
  }

  public static GreetingCardViewModelFactory create(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> pgRepositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<SplashState> splashStateProvider) {
    return new GreetingCardViewModelFactory(localeProvider, pgRepositoryProvider, preferencesProvider, splashStateProvider);
  }

  /**
   * Same construction as get(), for callers that already hold the four objects.
   */
  public static GreetingCardViewModel newInstance(AppLocaleResolver localeResolver,
      PgRepository pgRepository, AppPreferences preferences, SplashState splashState) {
    return new GreetingCardViewModel(localeResolver, pgRepository, preferences, splashState);
  }
}
