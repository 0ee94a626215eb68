/*
 * Builds MeasurementFormatter instances from providers of its three dependencies. get resolves
 * each provider at call time. create wraps the providers, and newInstance builds a formatter
 * directly from ready instances.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.profile.UnitConverter;

import javax.inject.Provider;

public final class MeasurementFormatterFactory implements Provider<MeasurementFormatter> {
  private final Provider<TranslationStore> translationsProvider;

  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  private final Provider<UnitConverter> converterProvider;

  public MeasurementFormatterFactory(Provider<TranslationStore> translationsProvider,
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider,
      Provider<UnitConverter> converterProvider) {
    this.translationsProvider = translationsProvider;
    this.remoteConfigsProvider = remoteConfigsProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Each call asks all three providers and constructs a new formatter, so scoping depends on what
   * the providers return.
   */
  @Override
  public MeasurementFormatter get() {
    return newInstance(translationsProvider.get(), remoteConfigsProvider.get(), converterProvider.get());
  }

  public static MeasurementFormatterFactory create(Provider<TranslationStore> translationsProvider,
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider,
      Provider<UnitConverter> converterProvider) {
    return new MeasurementFormatterFactory(translationsProvider, remoteConfigsProvider, converterProvider);
  }

  /**
   * Passes the dependencies to the constructor in the same order: translations, remote configs,
   * converter.
   */
  public static MeasurementFormatter newInstance(TranslationStore translations,
      PgFirebaseRemoteConfigs remoteConfigs, UnitConverter converter) {
    return new MeasurementFormatter(translations, remoteConfigs, converter);
  }
}
