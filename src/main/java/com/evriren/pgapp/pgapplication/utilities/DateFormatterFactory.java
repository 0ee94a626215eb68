/*
 * Provider that builds a DateFormatter from a context provider and a TranslationStore provider.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Provider;

public final class DateFormatterFactory implements Provider<DateFormatter> {
  private final Provider<Context> contextProvider;
  private final Provider<TranslationStore> translatorProvider;

  public DateFormatterFactory(
      Provider<Context> contextProvider,
      Provider<TranslationStore> translatorProvider) {
    this.contextProvider = contextProvider;
    this.translatorProvider = translatorProvider;
  }

  /**
   * Static equivalent of the public constructor.
   */
  public static DateFormatterFactory create(
      Provider<Context> contextProvider,
      Provider<TranslationStore> translatorProvider) {
    return new DateFormatterFactory(contextProvider, translatorProvider);
  }

  public static DateFormatter newInstance(Context context,
      TranslationStore translator) {
    return new DateFormatter(context, translator);
  }

  @Override
  public DateFormatter get() {
    // Each call asks both providers again and returns a new DateFormatter. No instance is kept
    // between calls.
    return newInstance(contextProvider.get(), translatorProvider.get());
  }
}
