/*
 * Supplies CompletedContentCardProvider objects, each wrapping a TranslationStore, to a
 * javax.inject graph. The store provider stays unresolved until get(), which calls it once and
 * passes the store to newInstance, so each get() yields a separate CompletedContentCardProvider.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CompletedContentCardProviderFactory implements Provider<CompletedContentCardProvider> {
  /**
   * This is the TranslationStore source, resolved once per get() call.
   */
  private final Provider<TranslationStore> provider;

  public CompletedContentCardProviderFactory(Provider<TranslationStore> provider) {
    this.provider = provider;
  }

  public static CompletedContentCardProviderFactory create(
      Provider<TranslationStore> provider) {
    return new CompletedContentCardProviderFactory(provider);
  }

  /**
   * Static builder, so callers can skip the Provider when they already hold a store.
   */
  public static CompletedContentCardProvider newInstance(TranslationStore translationStore) {
    return new CompletedContentCardProvider(translationStore);
  }

  @Override
  public CompletedContentCardProvider get() {
    return newInstance(provider.get());
  }
}
