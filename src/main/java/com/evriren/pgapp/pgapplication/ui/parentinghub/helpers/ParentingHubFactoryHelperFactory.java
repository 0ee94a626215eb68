/*
 * Supplies ParentingHubFactoryHelper objects as a javax.inject Provider, building a new helper on
 * every get from the TranslationStore the wrapped provider returns; create only wraps that
 * provider, and newInstance builds from a store in hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentingHubFactoryHelperFactory implements Provider<ParentingHubFactoryHelper> {
    private final Provider<TranslationStore> translatorProvider;

    public ParentingHubFactoryHelperFactory(Provider<TranslationStore> translatorProvider) {
        this.translatorProvider = translatorProvider;
    }

    // The provider is asked on each call, so sharing the store depends on its scoping.
    @Override
    public ParentingHubFactoryHelper get() {
        return newInstance(translatorProvider.get());
    }

    public static ParentingHubFactoryHelperFactory create(
            Provider<TranslationStore> translatorProvider) {
        return new ParentingHubFactoryHelperFactory(translatorProvider);
    }

    public static ParentingHubFactoryHelper newInstance(TranslationStore translator) {
        return new ParentingHubFactoryHelper(translator);
    }
}
