/*
 * Supplies ParentingScreenTextProvider objects as a javax.inject Provider, building a new text
 * provider on every get from the TranslationStore the wrapped provider returns; create only wraps
 * that provider, and newInstance builds from a store already in hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentingScreenTextProviderFactory implements Provider<ParentingScreenTextProvider> {
    private final Provider<TranslationStore> translatorProvider;

    public ParentingScreenTextProviderFactory(Provider<TranslationStore> translatorProvider) {
        this.translatorProvider = translatorProvider;
    }

    // The provider is asked on each call, so whether text providers share one TranslationStore
    // depends on its scoping.
    @Override
    public ParentingScreenTextProvider get() {
        return newInstance(translatorProvider.get());
    }

    public static ParentingScreenTextProviderFactory create(
            Provider<TranslationStore> translatorProvider) {
        return new ParentingScreenTextProviderFactory(translatorProvider);
    }

    public static ParentingScreenTextProvider newInstance(TranslationStore translator) {
        return new ParentingScreenTextProvider(translator);
    }
}
