/*
 * Provider that creates a new ValueAdvertisingRepository on every get(), drawing one value from
 * each of its five dependency providers at call time. create builds the factory from providers,
 * and newInstance builds a repository from ready values. Because get() goes through newInstance,
 * both paths construct the repository the same way.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;

import javax.inject.Provider;

public final class ValueAdvertisingRepositoryFactory implements Provider<ValueAdvertisingRepository> {
  /**
   * Providers are stored rather than values, so resolving the repository's dependencies, the
   * manager included, waits until get().
   */
  private final Provider<PgRepository> repositoryProvider;

  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<ValueAdvertisingManager> valueAdvertisingManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<RegistrationConfigProvider> sessionProvider;

  public ValueAdvertisingRepositoryFactory(Provider<PgRepository> repositoryProvider,
      Provider<AppLocaleResolver> localeProvider,
      Provider<ValueAdvertisingManager> valueAdvertisingManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RegistrationConfigProvider> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
    this.valueAdvertisingManagerProvider = valueAdvertisingManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ValueAdvertisingRepositoryFactory create(
      Provider<PgRepository> repositoryProvider, Provider<AppLocaleResolver> localeProvider,
      Provider<ValueAdvertisingManager> valueAdvertisingManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RegistrationConfigProvider> sessionProvider) {
    // Arguments must follow constructor order: repository, locale, manager, preferences, then
    // session.
    return new ValueAdvertisingRepositoryFactory(repositoryProvider, localeProvider, valueAdvertisingManagerProvider, preferencesProvider, sessionProvider);
  }

  public static ValueAdvertisingRepository newInstance(PgRepository repository,
      AppLocaleResolver locale, ValueAdvertisingManager valueAdvertisingManager,
      AppPreferences preferences, RegistrationConfigProvider session) {
    return new ValueAdvertisingRepository(repository, locale, valueAdvertisingManager, preferences, session);
  }

  @Override
  public ValueAdvertisingRepository get() {
    // Each call yields a separate repository with its own onboarding cache, since that cache is an
    // instance field.
    return newInstance(repositoryProvider.get(), localeProvider.get(), valueAdvertisingManagerProvider.get(), preferencesProvider.get(), sessionProvider.get());
  }
}
