package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

/**
 * Dagger provider that builds a new OnboardingConfigProvider on every get(); nothing is cached.
 * The wrapped provider must yield PgFirebaseRemoteConfigs, or the cast fails.
 */
public final class PgRemoteConfigsFactory implements Provider {
    private final Provider configsProvider;

    public PgRemoteConfigsFactory(Provider provider) {
        this.configsProvider = provider;
    }

    public static PgRemoteConfigsFactory create(Provider provider) {
        return new PgRemoteConfigsFactory(provider);
    }

    public static OnboardingConfigProvider newInstance(PgFirebaseRemoteConfigs pgFirebaseRemoteConfigs) {
        return new OnboardingConfigProvider(pgFirebaseRemoteConfigs);
    }

    @Override  // javax.inject.Provider
    public OnboardingConfigProvider get() {
        return newInstance((PgFirebaseRemoteConfigs) this.configsProvider.get());
    }
}
