/*
 * Creates OnboardingConfigProvider objects for dependency injection. get() reads a remote-config
 * object from the wrapped provider, casts it to PgFirebaseRemoteConfigs and passes it to
 * newInstance, so every call returns a new instance. create only wraps the provider.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class OnboardingConfigProviderFactory implements Provider {
    private final Provider configsProvider;

    public OnboardingConfigProviderFactory(Provider provider) {
        this.configsProvider = provider;
    }

    public static OnboardingConfigProviderFactory create(Provider provider) {
        return new OnboardingConfigProviderFactory(provider);
    }

    public static OnboardingConfigProvider newInstance(PgFirebaseRemoteConfigs pgFirebaseRemoteConfigs) {
        return new OnboardingConfigProvider(pgFirebaseRemoteConfigs);
    }

    @Override  // javax.inject.Provider
    public OnboardingConfigProvider get() {
        return newInstance((PgFirebaseRemoteConfigs) this.configsProvider.get());
    }
}
