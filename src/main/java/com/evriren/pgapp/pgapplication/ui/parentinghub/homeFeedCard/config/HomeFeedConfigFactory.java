/*
 * Builds the home-feed ParentingHubConfigProvider from two injected Provider sources: a
 * PgFirebaseRemoteConfigs and the parentingv3 ParentingHubConfigProvider. get() asks each provider
 * for a value on every call and passes both to newInstance in that order, so each call yields a
 * new object.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class HomeFeedConfigFactory implements Provider {

    private final Provider configsProvider;
    private final Provider textAttributesProvider;

    /**
     * textAttributesProvider must supply a parentingv3 ParentingHubConfigProvider, and configsProvider a
     * PgFirebaseRemoteConfigs, because get() casts their results to those types.
     */
    public HomeFeedConfigFactory(Provider configsProvider, Provider textAttributesProvider) {
        this.configsProvider = configsProvider;
        this.textAttributesProvider = textAttributesProvider;
    }

    public static HomeFeedConfigFactory create(Provider configsProvider, Provider textAttributesProvider) {
        return new HomeFeedConfigFactory(configsProvider, textAttributesProvider);
    }

    /**
     * Takes both dependencies directly and skips the providers and casts. The return type is the
     * ParentingHubConfigProvider in this package, while the second parameter is the parentingv3
     * class of the same name.
     */
    public static ParentingHubConfigProvider newInstance(PgFirebaseRemoteConfigs configs,
                                                         com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider configProvider) {
        return new ParentingHubConfigProvider(configs, configProvider);
    }

    @Override
    public ParentingHubConfigProvider get() {
        return newInstance((PgFirebaseRemoteConfigs) this.configsProvider.get(),
                (com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider) this.textAttributesProvider.get());
    }
}
