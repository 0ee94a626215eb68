/*
 * Builds ApiThrottleManager objects from a Provider of ApiThrottlingConfigProvider, so the config
 * source is resolved only when a manager is requested.
 */
package com.evriren.pgapp.api.apithrottling;

import javax.inject.Provider;

public final class ApiThrottleManager_Factory implements Provider<ApiThrottleManager> {
    private final Provider<ApiThrottlingConfigProvider> apiThrottlingConfigProvider;

    public ApiThrottleManager_Factory(
            Provider<ApiThrottlingConfigProvider> apiThrottlingConfigProvider) {
        this.apiThrottlingConfigProvider = apiThrottlingConfigProvider;
    }

    @Override
    public ApiThrottleManager get() {
        // Calls the config provider's get() on every request, so each call yields a new manager
        // built with whatever that provider returns at that moment.
        return newInstance(apiThrottlingConfigProvider.get());
    }

    public static ApiThrottleManager_Factory create(
            Provider<ApiThrottlingConfigProvider> apiThrottlingConfigProvider) {
        return new ApiThrottleManager_Factory(apiThrottlingConfigProvider);
    }

    public static ApiThrottleManager newInstance(ApiThrottlingConfigProvider apiThrottlingConfigProvider) {
        return new ApiThrottleManager(apiThrottlingConfigProvider);
    }
}
