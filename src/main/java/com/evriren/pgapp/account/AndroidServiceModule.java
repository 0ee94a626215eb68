package com.evriren.pgapp.account;

/**
 * Dependency Injector for {@link AuthenticatorService}.
 */
public interface AndroidServiceModule {

    /**
     * Declares injection for AuthenticatorService through a subcomponent built by the classes
     * below.
     */
    AuthenticatorService contributeAuthenticatorServiceInjector();
}
