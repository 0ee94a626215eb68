/*
 * Provider that builds a new DependentGenderCodeResolver on each get, taking the TranslationStore
 * from the wrapped provider at that moment. create wraps a provider, and newInstance builds a
 * resolver from a store it is given.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import javax.inject.Provider;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

public final class DependentGenderCodeResolverFactory implements Provider {

    private final Provider provider;

    public DependentGenderCodeResolverFactory(Provider provider) {
        this.provider = provider;
    }

    public static DependentGenderCodeResolverFactory create(Provider provider) {
        return new DependentGenderCodeResolverFactory(provider);
    }

    public static DependentGenderCodeResolver newInstance(TranslationStore translationStore) {
        return new DependentGenderCodeResolver(translationStore);
    }

    @Override
    public DependentGenderCodeResolver get() {
        // The raw provider's result is cast, so a provider of any other type fails here with
        // ClassCastException.
        return newInstance((TranslationStore) provider.get());
    }
}
