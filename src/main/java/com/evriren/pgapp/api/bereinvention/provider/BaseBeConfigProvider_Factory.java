/*
 * Constructs BaseBeConfigProvider instances from an injected Provider of
 * BaseBeConfigFirebaseProvider, deferring resolution of that map source until a provider is
 * requested.
 */
package com.evriren.pgapp.api.bereinvention.provider;

import javax.inject.Provider;

public final class BaseBeConfigProvider_Factory implements Provider<BaseBeConfigProvider> {
    private final Provider<BaseBeConfigFirebaseProvider> baseBeConfigFirebaseProvider;

    public BaseBeConfigProvider_Factory(
            Provider<BaseBeConfigFirebaseProvider> baseBeConfigFirebaseProvider) {
        this.baseBeConfigFirebaseProvider = baseBeConfigFirebaseProvider;
    }

    @Override
    public BaseBeConfigProvider get() {
        // Every get() pulls the dependency again and wraps it in a new BaseBeConfigProvider.
        return newInstance(baseBeConfigFirebaseProvider.get());
    }

    /**
     * Wraps the Provider without calling it.
     */
    public static BaseBeConfigProvider_Factory create(
            Provider<BaseBeConfigFirebaseProvider> baseBeConfigFirebaseProvider) {
        return new BaseBeConfigProvider_Factory(baseBeConfigFirebaseProvider);
    }

    public static BaseBeConfigProvider newInstance(BaseBeConfigFirebaseProvider baseBeConfigFirebaseProvider) {
        return new BaseBeConfigProvider(baseBeConfigFirebaseProvider);
    }
}
