/*
 * The constructor and create only store the configs provider, and nothing is fetched from it until
 * get(). get() passes the fetched configs to newInstance, which can also be called directly with a
 * configs object.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class ExploreCardConfigProviderFactory implements Provider {

    private final Provider configsProvider;

    public ExploreCardConfigProviderFactory(Provider configsProvider) {
        this.configsProvider = configsProvider;
    }

    public static ExploreCardConfigProviderFactory create(Provider configsProvider) {
        return new ExploreCardConfigProviderFactory(configsProvider);
    }

    public static ExploreCardConfigProvider newInstance(PgFirebaseRemoteConfigs configs) {
        return new ExploreCardConfigProvider(configs);
    }

    /**
     * Each call returns a new ExploreCardConfigProvider. The provider must yield
     * PgFirebaseRemoteConfigs or the cast throws.
     */
    @Override
    public ExploreCardConfigProvider get() {
        // A provider that returns null passes the cast, and null is handed to the new
        // ExploreCardConfigProvider.
        return newInstance((PgFirebaseRemoteConfigs) this.configsProvider.get());
    }
}
