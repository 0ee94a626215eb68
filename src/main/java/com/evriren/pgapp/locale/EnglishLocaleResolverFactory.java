/*
 * A javax.inject Provider that builds an EnglishLocaleResolver from the EnvironmentConfig fetched
 * from the wrapped provider. The static create and newInstance helpers let callers build either
 * piece directly.
 */
package com.evriren.pgapp.locale;

import com.evriren.pgapp.common.EnvironmentConfig;

import javax.inject.Provider;

public final class EnglishLocaleResolverFactory implements Provider<EnglishLocaleResolver> {
  private final Provider<EnvironmentConfig> provider;

  public EnglishLocaleResolverFactory(Provider<EnvironmentConfig> provider) {
    this.provider = provider;
  }

  public static EnglishLocaleResolverFactory create(Provider<EnvironmentConfig> provider) {
    return new EnglishLocaleResolverFactory(provider);
  }

  public static EnglishLocaleResolver newInstance(EnvironmentConfig config) {
    return new EnglishLocaleResolver(config);
  }

  @Override
  public EnglishLocaleResolver get() {
    // Nothing is cached: each call fetches the config again and returns a new resolver.
    return newInstance(provider.get());
  }
}
