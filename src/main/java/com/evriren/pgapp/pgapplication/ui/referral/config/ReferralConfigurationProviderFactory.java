/*
 * Supplies ReferralConfigurationProvider objects for dependency injection: create wraps a provider
 * of the remote-config holder, and each get call asks that provider for a holder and passes it to
 * newInstance, which builds the result.
 */
package com.evriren.pgapp.pgapplication.ui.referral.config;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ReferralConfigurationProviderFactory implements Provider {

    private final Provider<PgFirebaseRemoteConfigs> configsProvider;

    public ReferralConfigurationProviderFactory(Provider<PgFirebaseRemoteConfigs> provider) {
        this.configsProvider = provider;
    }

    public static ReferralConfigurationProviderFactory create(Provider<PgFirebaseRemoteConfigs> provider) {
        return new ReferralConfigurationProviderFactory(provider);
    }

    public static ReferralConfigurationProvider newInstance(PgFirebaseRemoteConfigs pgFirebaseRemoteConfigs) {
        return new ReferralConfigurationProvider(pgFirebaseRemoteConfigs);
    }

    @Override
    public ReferralConfigurationProvider get() {
        // A new ReferralConfigurationProvider is built on every call; whether the remote-config
        // holder inside it is shared depends on what configsProvider returns.
        return newInstance(this.configsProvider.get());
    }
}
