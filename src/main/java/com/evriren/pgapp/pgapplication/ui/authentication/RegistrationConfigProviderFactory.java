/*
 * Creates RegistrationConfigProvider objects for dependency injection. get() reads a remote-config
 * object from the wrapped provider, casts it to PgFirebaseRemoteConfigs and passes it to
 * newInstance, so every call returns a new instance. create only wraps the provider.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class RegistrationConfigProviderFactory implements Provider {
    private final Provider configsProvider;

    public RegistrationConfigProviderFactory(Provider provider) {
        this.configsProvider = provider;
    }

    public static RegistrationConfigProviderFactory create(Provider provider) {
        return new RegistrationConfigProviderFactory(provider);
    }

    public static RegistrationConfigProvider newInstance(PgFirebaseRemoteConfigs pgFirebaseRemoteConfigs) {
        return new RegistrationConfigProvider(pgFirebaseRemoteConfigs);
    }

    @Override  // javax.inject.Provider
    public RegistrationConfigProvider get() {
        return newInstance((PgFirebaseRemoteConfigs) this.configsProvider.get());
    }
}
