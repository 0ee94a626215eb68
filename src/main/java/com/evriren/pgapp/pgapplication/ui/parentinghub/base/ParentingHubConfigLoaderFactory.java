/*
 * Supplies ParentingHubConfigLoader objects as a javax.inject Provider, building a new loader on
 * every get from whatever the wrapped ParentingHubConfigProvider provider returns; create only
 * wraps that provider, and newInstance builds from an instance already in hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ParentingHubConfigLoaderFactory implements Provider<ParentingHubConfigLoader> {
    private final Provider<ParentingHubConfigProvider> parentingHubConfigProvider;

    public ParentingHubConfigLoaderFactory(
            Provider<ParentingHubConfigProvider> parentingHubConfigProvider) {
        this.parentingHubConfigProvider = parentingHubConfigProvider;
    }

    // The provider is asked on each call, so whether loaders share one config provider depends on
    // how that provider is scoped.
    @Override
    public ParentingHubConfigLoader get() {
        return newInstance(parentingHubConfigProvider.get());
    }

    public static ParentingHubConfigLoaderFactory create(
            Provider<ParentingHubConfigProvider> parentingHubConfigProvider) {
        return new ParentingHubConfigLoaderFactory(parentingHubConfigProvider);
    }

    public static ParentingHubConfigLoader newInstance(
            ParentingHubConfigProvider parentingHubConfigProvider) {
        return new ParentingHubConfigLoader(parentingHubConfigProvider);
    }
}
