/*
 * Supplies DependentAgeHelper objects as a javax.inject Provider, building a new helper on every
 * get from the TranslationStore the wrapped provider returns; create only wraps that provider, and
 * newInstance builds from a store in hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DependentAgeHelperFactory implements Provider<DependentAgeHelper> {
    private final Provider<TranslationStore> translatorProvider;

    public DependentAgeHelperFactory(Provider<TranslationStore> translatorProvider) {
        this.translatorProvider = translatorProvider;
    }

    // The provider is asked on each call, so sharing the store depends on its scoping.
    @Override
    public DependentAgeHelper get() {
        return newInstance(translatorProvider.get());
    }

    public static DependentAgeHelperFactory create(
            Provider<TranslationStore> translatorProvider) {
        return new DependentAgeHelperFactory(translatorProvider);
    }

    public static DependentAgeHelper newInstance(TranslationStore translator) {
        return new DependentAgeHelper(translator);
    }
}
