package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class HomeFeedRemoteConfigFactory implements Provider {

    private final Provider configsProvider;

    public HomeFeedRemoteConfigFactory(Provider configsProvider) {
        this.configsProvider = configsProvider;
    }

    public static HomeFeedRemoteConfigFactory create(Provider configsProvider) {
        return new HomeFeedRemoteConfigFactory(configsProvider);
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
        return newInstance((PgFirebaseRemoteConfigs) this.configsProvider.get());
    }
}
