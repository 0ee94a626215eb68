/*
 * Supplies LoginRequester instances from four held providers for the repository, environment
 * config, device info and splash state. Storing the providers in create() or the constructor
 * resolves nothing. Each get() call pulls a fresh value from each provider, casts it to its
 * expected type and passes the four in order to newInstance, which builds a new LoginRequester.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.evriren.pgapp.pgapplication.passwordvalidator;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider;

import javax.inject.Provider;

public final class LoginRequesterFactory implements Provider {
  private final Provider pgRepositoryProvider;

  private final Provider environmentConfigProvider;

  private final Provider deviceInfoProvider2Provider;

  private final Provider splashStateProvider;

  public LoginRequesterFactory(
      Provider pgRepositoryProvider,
      Provider environmentConfigProvider,
      Provider deviceInfoProvider2Provider,
      Provider splashStateProvider) {
    this.pgRepositoryProvider = pgRepositoryProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.deviceInfoProvider2Provider = deviceInfoProvider2Provider;
    this.splashStateProvider = splashStateProvider;
  }

  public static LoginRequesterFactory create(
      Provider pgRepositoryProvider,
      Provider environmentConfigProvider,
      Provider deviceInfoProvider2Provider,
      Provider splashStateProvider) {
    return new LoginRequesterFactory(
        pgRepositoryProvider,
        environmentConfigProvider,
        deviceInfoProvider2Provider,
        splashStateProvider);
  }

  public static LoginRequester newInstance(
      PgRepository pgRepository,
      EnvironmentConfig environmentConfig,
      DeviceInfoProvider deviceInfoProvider2,
      SplashState splashState) {
    return new LoginRequester(
        pgRepository, environmentConfig, deviceInfoProvider2, splashState);
  }

  @Override
  public LoginRequester get() {
    // The cast order must match the provider order. Swapping two providers of the same raw type
    // would compile but fail at runtime with a ClassCastException, or wire the wrong object.
    return newInstance(
        (PgRepository) pgRepositoryProvider.get(),
        (EnvironmentConfig) environmentConfigProvider.get(),
        (DeviceInfoProvider) deviceInfoProvider2Provider.get(),
        (SplashState) splashStateProvider.get());
  }
}
