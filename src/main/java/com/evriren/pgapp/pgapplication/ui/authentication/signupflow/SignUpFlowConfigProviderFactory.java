/*
 * Turns a provider of PgFirebaseRemoteConfigs into a provider of SignUpFlowConfigProvider objects.
 * create and the constructor only store the upstream provider, and get() asks that provider for
 * configs at call time before handing them to newInstance.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.signupflow;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

/**
 * Each get() builds a new SignUpFlowConfigProvider around the remote configs from the wrapped
 * provider.
 */
public final class SignUpFlowConfigProviderFactory implements Provider {

    private final Provider remoteConfigsProvider;

    public SignUpFlowConfigProviderFactory(Provider provider) {
        this.remoteConfigsProvider = provider;
    }

    public static SignUpFlowConfigProviderFactory create(Provider provider) {
        return new SignUpFlowConfigProviderFactory(provider);
    }

    public static SignUpFlowConfigProvider newInstance(PgFirebaseRemoteConfigs pgFirebaseRemoteConfigs) {
        return new SignUpFlowConfigProvider(pgFirebaseRemoteConfigs);
    }

    @Override
    public SignUpFlowConfigProvider get() {
        // The raw Provider returns Object, so this cast is the only type check, and any other type
        // fails here with ClassCastException.
        return newInstance((PgFirebaseRemoteConfigs) this.remoteConfigsProvider.get());
    }
}
