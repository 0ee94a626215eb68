/*
 * Supplies new DeepLinkFlowData objects as a javax.inject Provider; getInstance returns one shared
 * factory, created by the holder class on first use, while get and createHelper build a fresh
 * object on every call.
 */
package com.evriren.pgapp.pgapplication.deeplink;

import javax.inject.Provider;

public final class DeeplinkHelperFactory
        implements Provider {

    public static DeeplinkHelperFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static DeepLinkFlowData createHelper() {
        return new DeepLinkFlowData();
    }

    @Override
    public DeepLinkFlowData get() {
        return createHelper();
    }

    private static abstract class SingletonHolder {

        private static final DeeplinkHelperFactory INSTANCE = new DeeplinkHelperFactory();

        static DeeplinkHelperFactory getInstance() {
            return INSTANCE;
        }
    }
}
