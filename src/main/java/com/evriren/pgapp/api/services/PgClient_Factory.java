/*
 * Supplies PgClient instances to the dependency-injection container. It holds one Provider for
 * each of the four constructor arguments, and get() pulls a current value from each and passes
 * them on to newInstance.
 */
package com.evriren.pgapp.api.services;

import android.content.Context;

import com.evriren.pgapp.api.firebase.AzureApiTokenProvider;
import com.evriren.pgapp.api.interceptors.TokenInterceptor;
import com.evriren.pgapp.common.EnvironmentConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PgClient_Factory implements Provider<PgClient> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<EnvironmentConfig> configurationProvider;

  private final Provider<AzureApiTokenProvider> azureApiTokenProvider;

  public PgClient_Factory(Provider<Context> contextProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<EnvironmentConfig> configurationProvider,
      Provider<AzureApiTokenProvider> azureApiTokenProvider) {
    this.contextProvider = contextProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.configurationProvider = configurationProvider;
    this.azureApiTokenProvider = azureApiTokenProvider;
  }

  // Does not cache: every call builds a new PgClient from freshly obtained dependencies.
  @Override
  public PgClient get() {
    return newInstance(contextProvider.get(), tokenInterceptorProvider.get(), configurationProvider.get(), azureApiTokenProvider.get());
  }

  // Static factory equivalent to the constructor, taking the same four providers in the same
  // order.
  public static PgClient_Factory create(Provider<Context> contextProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<EnvironmentConfig> configurationProvider,
      Provider<AzureApiTokenProvider> azureApiTokenProvider) {
    return new PgClient_Factory(contextProvider, tokenInterceptorProvider, configurationProvider, azureApiTokenProvider);
  }

  // Lives in PgClient's package, so it can reach PgClient's package-private constructor.
  public static PgClient newInstance(Context _context, TokenInterceptor _tokenInterceptor,
      EnvironmentConfig _configuration, AzureApiTokenProvider _azureApiTokenProvider) {
    return new PgClient(_context, _tokenInterceptor, _configuration, _azureApiTokenProvider);
  }
}
