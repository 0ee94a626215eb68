/*
 * Supplies DependentFormHelper instances. create() wraps an ApiKeyResolver provider, and get()
 * resolves it and builds a new helper through createDependentService, keeping nothing between
 * calls.
 */
package com.pg.service.dependent;

import javax.inject.Provider;

import com.pg.api.service.ApiKeyResolver;

public final class DependentFormHelperFactory implements Provider<DependentFormHelper> {

    private final Provider<ApiKeyResolver> apiKeyResolverProvider;

    public DependentFormHelperFactory(Provider<ApiKeyResolver> apiKeyResolverProvider) {
        this.apiKeyResolverProvider = apiKeyResolverProvider;
    }

    @Override
    public DependentFormHelper get() {
        // The resolver is fetched on each call, not in the constructor, so whatever the provider
        // returns at that moment is used.
        return createDependentService(apiKeyResolverProvider.get());
    }

    public static DependentFormHelperFactory create(Provider<ApiKeyResolver> apiKeyResolverProvider) {
        return new DependentFormHelperFactory(apiKeyResolverProvider);
    }

    /**
     * Builds a helper directly for callers that already hold a resolver, without going through a
     * provider.
     */
    public static DependentFormHelper createDependentService(ApiKeyResolver apiKeyResolver) {
        return new DependentFormHelper(apiKeyResolver);
    }
}
