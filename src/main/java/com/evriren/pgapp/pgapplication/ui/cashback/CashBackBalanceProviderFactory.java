/*
 * Builds CashBackBalanceProvider instances from four injected providers: a profile service, a
 * translation store, a cash-back config loader and a splash state. get() pulls one value from each
 * provider on every call and hands them to newInstance, which calls the constructor directly.
 * create is a static route to the same factory.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.pg.api.service.ProfileService;

import javax.inject.Provider;

public final class CashBackBalanceProviderFactory implements Provider<CashBackBalanceProvider> {
  private final Provider<com.pg.api.service.ProfileService> apiServiceProvider;

  private final Provider<TranslationStore> translationServiceProvider;

  private final Provider<CashBackConfigLoader> configsProvider;

  private final Provider<SplashState> screenStateProvider;

  public CashBackBalanceProviderFactory(Provider<com.pg.api.service.ProfileService> apiServiceProvider,
      Provider<TranslationStore> translationServiceProvider,
      Provider<CashBackConfigLoader> configsProvider, Provider<SplashState> screenStateProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.translationServiceProvider = translationServiceProvider;
    this.configsProvider = configsProvider;
    this.screenStateProvider = screenStateProvider;
  }

  @Override
  public CashBackBalanceProvider get() {
    // Every call asks each provider anew, so sharing depends on how those providers are scoped.
    // The argument order must match the constructor.
    return newInstance(apiServiceProvider.get(), translationServiceProvider.get(), configsProvider.get(), screenStateProvider.get());
  }

  public static CashBackBalanceProviderFactory create(
      Provider<com.pg.api.service.ProfileService> apiServiceProvider,
      Provider<TranslationStore> translationServiceProvider,
      Provider<CashBackConfigLoader> configsProvider, Provider<SplashState> screenStateProvider) {
    return new CashBackBalanceProviderFactory(apiServiceProvider, translationServiceProvider, configsProvider, screenStateProvider);
  }

  /**
   * Static construction path that needs no providers. Its argument order mirrors the
   * CashBackBalanceProvider constructor.
   */
  public static CashBackBalanceProvider newInstance(ProfileService apiService,
      TranslationStore translationService, CashBackConfigLoader configs, SplashState screenState) {
    return new CashBackBalanceProvider(apiService, translationService, configs, screenState);
  }
}
