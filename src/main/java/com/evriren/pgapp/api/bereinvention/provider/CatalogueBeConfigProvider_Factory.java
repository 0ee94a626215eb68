/*
 * Produces CatalogueBeConfigProvider instances from an injected CatalogueBeConfigFirebaseProvider,
 * whose getBeConfigResp() returns the catalogue module's BeConfigResp.
 */
package com.evriren.pgapp.api.bereinvention.provider;

import javax.inject.Provider;

public final class CatalogueBeConfigProvider_Factory implements Provider<CatalogueBeConfigProvider> {
    private final Provider<CatalogueBeConfigFirebaseProvider> beConfigFirebaseProvider;

    public CatalogueBeConfigProvider_Factory(
            Provider<CatalogueBeConfigFirebaseProvider> beConfigFirebaseProvider) {
        this.beConfigFirebaseProvider = beConfigFirebaseProvider;
    }

    @Override
    public CatalogueBeConfigProvider get() {
        // A new CatalogueBeConfigProvider is built on each call, around whatever the upstream
        // Provider returns then.
        return newInstance(beConfigFirebaseProvider.get());
    }

    public static CatalogueBeConfigProvider_Factory create(
            Provider<CatalogueBeConfigFirebaseProvider> beConfigFirebaseProvider) {
        return new CatalogueBeConfigProvider_Factory(beConfigFirebaseProvider);
    }

    /**
     * Direct construction path used by get(); callers holding the dependency can use it without a
     * Provider.
     */
    public static CatalogueBeConfigProvider newInstance(CatalogueBeConfigFirebaseProvider beConfigFirebaseProvider) {
        return new CatalogueBeConfigProvider(beConfigFirebaseProvider);
    }
}
