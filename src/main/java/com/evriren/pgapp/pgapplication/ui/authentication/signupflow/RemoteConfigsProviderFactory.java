package com.evriren.pgapp.pgapplication.ui.authentication.signupflow;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

/**
 * Each get() builds a new SignUpFlowConfigProvider around the remote configs from the wrapped
 * provider.
 */
public final class RemoteConfigsProviderFactory implements Provider {

    private final Provider remoteConfigsProvider;

    public RemoteConfigsProviderFactory(Provider provider) {
        this.remoteConfigsProvider = provider;
    }

    public static RemoteConfigsProviderFactory create(Provider provider) {
        return new RemoteConfigsProviderFactory(provider);
    }

    public static SignUpFlowConfigProvider newInstance(PgFirebaseRemoteConfigs pgFirebaseRemoteConfigs) {
        return new SignUpFlowConfigProvider(pgFirebaseRemoteConfigs);
    }

    @Override
    public SignUpFlowConfigProvider get() {
        return newInstance((PgFirebaseRemoteConfigs) this.remoteConfigsProvider.get());
    }
}
