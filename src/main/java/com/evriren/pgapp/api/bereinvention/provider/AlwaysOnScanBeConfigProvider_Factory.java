/*
 * Builds AlwaysOnScanBeConfigProvider objects around an AlwaysOnScanBeConfigFirebaseProvider,
 * whose getAlwaysOnScanBeConfigResp() supplies that module's BeConfigResp.
 */
package com.evriren.pgapp.api.bereinvention.provider;

import javax.inject.Provider;

public final class AlwaysOnScanBeConfigProvider_Factory implements Provider<AlwaysOnScanBeConfigProvider> {
    private final Provider<AlwaysOnScanBeConfigFirebaseProvider> beConfigProvider;

    public AlwaysOnScanBeConfigProvider_Factory(
            Provider<AlwaysOnScanBeConfigFirebaseProvider> beConfigProvider) {
        this.beConfigProvider = beConfigProvider;
    }

    @Override
    public AlwaysOnScanBeConfigProvider get() {
        // Resolves the dependency on every call and returns a new provider each time; nothing is
        // cached.
        return newInstance(beConfigProvider.get());
    }

    public static AlwaysOnScanBeConfigProvider_Factory create(
            Provider<AlwaysOnScanBeConfigFirebaseProvider> beConfigProvider) {
        return new AlwaysOnScanBeConfigProvider_Factory(beConfigProvider);
    }

    /**
     * Lets callers construct the provider directly from an already obtained dependency, bypassing
     * the Provider.
     */
    public static AlwaysOnScanBeConfigProvider newInstance(AlwaysOnScanBeConfigFirebaseProvider beConfigProvider) {
        return new AlwaysOnScanBeConfigProvider(beConfigProvider);
    }
}
