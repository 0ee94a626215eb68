package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import javax.inject.Provider;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

/**
 * Each get() builds a new DependentGenderCodeResolver, so every instance fills its own label map.
 */
public final class GenderCodeResolverFactory implements Provider {

    private final Provider provider;

    public GenderCodeResolverFactory(Provider provider) {
        this.provider = provider;
    }

    public static GenderCodeResolverFactory create(Provider provider) {
        return new GenderCodeResolverFactory(provider);
    }

    public static DependentGenderCodeResolver newInstance(TranslationStore translationStore) {
        return new DependentGenderCodeResolver(translationStore);
    }

    @Override
    public DependentGenderCodeResolver get() {
        // The wrapped provider has to yield a TranslationStore, or the cast fails.
        return newInstance((TranslationStore) provider.get());
    }
}
