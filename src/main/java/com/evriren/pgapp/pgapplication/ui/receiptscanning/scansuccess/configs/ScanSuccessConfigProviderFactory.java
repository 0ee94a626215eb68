/*
 * Builds ScanSuccessConfigProvider objects for a javax.inject Provider graph: create wraps an
 * upstream provider of remote configs, and each get call pulls a configs value from it and passes
 * it to newInstance, which constructs a new provider object.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ScanSuccessConfigProviderFactory implements Provider {

    private final Provider configsProvider;

    public ScanSuccessConfigProviderFactory(final Provider configsProvider) {
        this.configsProvider = configsProvider;
    }

    public static ScanSuccessConfigProviderFactory create(final Provider configsProvider) {
        return new ScanSuccessConfigProviderFactory(configsProvider);
    }

    public static ScanSuccessConfigProvider newInstance(final PgFirebaseRemoteConfigs configs) {
        return new ScanSuccessConfigProvider(configs);
    }

    @Override
    public ScanSuccessConfigProvider get() {
        // The raw Provider returns Object, so this cast throws ClassCastException if the upstream
        // provider yields anything other than PgFirebaseRemoteConfigs.
        return newInstance((PgFirebaseRemoteConfigs) configsProvider.get());
    }

}
