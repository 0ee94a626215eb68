/*
 * Creates ApiThrottlingConfigProvider instances by pulling an ApiThrottlingConfigFirebaseProvider
 * from its injected Provider, and is itself the kind of Provider that ApiThrottleManager_Factory
 * takes.
 */
package com.evriren.pgapp.api.apithrottling;

import javax.inject.Provider;

public final class ApiThrottlingConfigProvider_Factory implements Provider<ApiThrottlingConfigProvider> {
    private final Provider<ApiThrottlingConfigFirebaseProvider> apiThrottlingFirebaseProvider;

    public ApiThrottlingConfigProvider_Factory(
            Provider<ApiThrottlingConfigFirebaseProvider> apiThrottlingFirebaseProvider) {
        this.apiThrottlingFirebaseProvider = apiThrottlingFirebaseProvider;
    }

    @Override
    public ApiThrottlingConfigProvider get() {
        // Each call fetches the dependency anew and constructs a fresh provider, so no instance is
        // cached here.
        return newInstance(apiThrottlingFirebaseProvider.get());
    }

    /**
     * Only stores the Provider; nothing is resolved until get() is called.
     */
    public static ApiThrottlingConfigProvider_Factory create(
            Provider<ApiThrottlingConfigFirebaseProvider> apiThrottlingFirebaseProvider) {
        return new ApiThrottlingConfigProvider_Factory(apiThrottlingFirebaseProvider);
    }

    public static ApiThrottlingConfigProvider newInstance(ApiThrottlingConfigFirebaseProvider apiThrottlingFirebaseProvider) {
        return new ApiThrottlingConfigProvider(apiThrottlingFirebaseProvider);
    }
}
