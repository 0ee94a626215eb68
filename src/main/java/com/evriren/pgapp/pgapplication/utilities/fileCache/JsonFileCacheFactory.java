/*
 * Supplies JsonFileCache instances from three injected providers of a Context, an
 * EnvironmentConfig and a TranslationLocaleProvider. create wraps the providers in a factory. get
 * resolves each provider at call time and passes the results to newInstance, which calls the
 * JsonFileCache constructor directly.
 */
package com.evriren.pgapp.pgapplication.utilities.fileCache;

import android.content.Context;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.translation.TranslationLocaleProvider;

import javax.inject.Provider;

public final class JsonFileCacheFactory implements Provider<JsonFileCache> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> commonProvider;

  private final Provider<TranslationLocaleProvider> translationProvider;

  public JsonFileCacheFactory(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> commonProvider,
      Provider<TranslationLocaleProvider> translationProvider) {
    this.contextProvider = contextProvider;
    this.commonProvider = commonProvider;
    this.translationProvider = translationProvider;
  }

  public static JsonFileCacheFactory create(Provider<Context> contextProvider,
      Provider<EnvironmentConfig> commonProvider,
      Provider<TranslationLocaleProvider> translationProvider) {
    return new JsonFileCacheFactory(contextProvider, commonProvider, translationProvider);
  }

  public static JsonFileCache newInstance(Context context, EnvironmentConfig common,
      TranslationLocaleProvider translation) {
    return new JsonFileCache(context, common, translation);
  }

  @Override
  public JsonFileCache get() {
    // No instance is kept, so every get call asks each provider again and builds a new
    // JsonFileCache.
    return newInstance(contextProvider.get(), commonProvider.get(), translationProvider.get());
  }
}
