/*
 * Provider that builds a new OnBoardingRouter on each get call, using a RegistrationConfigProvider
 * taken from the wrapped provider. newInstance builds a router directly from a config provider the
 * caller already holds, and create is a static shortcut for the constructor.
 */
package com.evriren.pgapp.pgapplication.ui.splashpreselector;

import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider;

import javax.inject.Provider;

public final class OnBoardingRouterFactory  implements Provider {
    private final Provider test;

    public OnBoardingRouterFactory(Provider test) {
        this.test = test;
    }
    public static OnBoardingRouterFactory create(Provider test) {
        return new OnBoardingRouterFactory(test);
    }
    public static OnBoardingRouter newInstance(RegistrationConfigProvider configProvider) {
        return new OnBoardingRouter(configProvider);
    }

    @Override
    public OnBoardingRouter get() {
        // The wrapped provider is raw, so its result is cast here; a provider that yields any
        // other type fails with a ClassCastException.
        return newInstance((RegistrationConfigProvider)this.test.get());
    }
}
