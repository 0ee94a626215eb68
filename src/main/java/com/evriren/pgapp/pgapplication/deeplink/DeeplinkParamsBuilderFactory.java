/*
 * Serves as a javax.inject Provider of DeepLinkParamsProvider objects: getInstance hands back one
 * shared factory, created by the nested holder class on its first use, and get and createBuilder
 * each return a freshly constructed provider on every call.
 */
package com.evriren.pgapp.pgapplication.deeplink;

import javax.inject.Provider;

public final class DeeplinkParamsBuilderFactory
        implements Provider {

    public static DeeplinkParamsBuilderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static DeepLinkParamsProvider createBuilder() {
        return new DeepLinkParamsProvider();
    }

    @Override
    public DeepLinkParamsProvider get() {
        return createBuilder();
    }

    private static abstract class SingletonHolder {

        private static final DeeplinkParamsBuilderFactory INSTANCE = new DeeplinkParamsBuilderFactory();

        static DeeplinkParamsBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
