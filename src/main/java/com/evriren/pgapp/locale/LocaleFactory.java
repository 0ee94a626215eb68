/*
 * A javax.inject Provider that makes a new LocaleResolver on every get call, using the
 * EnvironmentConfig taken from the wrapped provider at that moment. newInstance builds one from a
 * given config.
 */
package com.evriren.pgapp.locale;

import com.evriren.pgapp.common.EnvironmentConfig;

import javax.inject.Provider;

public final class LocaleFactory implements Provider<LocaleResolver> {
  private final Provider<EnvironmentConfig> provider;

  public LocaleFactory(Provider<EnvironmentConfig> provider) {
    this.provider = provider;
  }

  public static LocaleFactory create(Provider<EnvironmentConfig> provider) {
    return new LocaleFactory(provider);
  }

  public static LocaleResolver newInstance(EnvironmentConfig config) {
    return new LocaleResolver(config);
  }

  @Override
  public LocaleResolver get() {
    return newInstance(provider.get());
  }
}
