/*
 * Produces MpfBeConfigProvider instances around an MpfBeConfigFirebaseProvider, which returns the
 * MPF module's BeConfigResp.
 */
package com.evriren.pgapp.api.bereinvention.provider;

import javax.inject.Provider;

public final class MpfBeConfigProvider_Factory implements Provider<MpfBeConfigProvider> {
    private final Provider<MpfBeConfigFirebaseProvider> beConfigFirebaseProvider;

    public MpfBeConfigProvider_Factory(Provider<MpfBeConfigFirebaseProvider> beConfigFirebaseProvider) {
        this.beConfigFirebaseProvider = beConfigFirebaseProvider;
    }

    @Override
    public MpfBeConfigProvider get() {
        // Each call resolves the dependency anew and constructs a separate provider; two calls
        // never share an instance.
        return newInstance(beConfigFirebaseProvider.get());
    }

    /**
     * Stores the Provider only; the dependency is first requested when get() runs.
     */
    public static MpfBeConfigProvider_Factory create(
            Provider<MpfBeConfigFirebaseProvider> beConfigFirebaseProvider) {
        return new MpfBeConfigProvider_Factory(beConfigFirebaseProvider);
    }

    public static MpfBeConfigProvider newInstance(MpfBeConfigFirebaseProvider beConfigFirebaseProvider) {
        return new MpfBeConfigProvider(beConfigFirebaseProvider);
    }
}
