package com.pg.service.dependent;

import javax.inject.Provider;

import com.pg.api.service.ApiKeyResolver;

public final class DependentServiceFactory implements Provider<DependentFormHelper> {

    private final Provider<ApiKeyResolver> apiKeyResolverProvider;

    public DependentServiceFactory(Provider<ApiKeyResolver> apiKeyResolverProvider) {
        this.apiKeyResolverProvider = apiKeyResolverProvider;
    }

    @Override
    public DependentFormHelper get() {
        return createDependentService(apiKeyResolverProvider.get());
    }

    public static DependentServiceFactory create(Provider<ApiKeyResolver> apiKeyResolverProvider) {
        return new DependentServiceFactory(apiKeyResolverProvider);
    }

    /**
     * Builds a helper directly for callers that already hold a resolver, without going through a
     * provider.
     */
    public static DependentFormHelper createDependentService(ApiKeyResolver apiKeyResolver) {
        return new DependentFormHelper(apiKeyResolver);
    }
}
