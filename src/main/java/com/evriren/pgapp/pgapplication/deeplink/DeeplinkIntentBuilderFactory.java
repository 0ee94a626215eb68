/*
 * Acts as a javax.inject Provider of DeeplinkIntentBuilder: getInstance returns one shared
 * factory, built by the nested holder class the first time it is asked for, while get and
 * createBuilder each construct a new builder on every call.
 */
package com.evriren.pgapp.pgapplication.deeplink;

import javax.inject.Provider;

public final class DeeplinkIntentBuilderFactory
        implements Provider {

    public static DeeplinkIntentBuilderFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static DeeplinkIntentBuilder createBuilder() {
        return new DeeplinkIntentBuilder();
    }

    @Override
    public DeeplinkIntentBuilder get() {
        return createBuilder();
    }

    private static abstract class SingletonHolder {

        private static final DeeplinkIntentBuilderFactory INSTANCE = new DeeplinkIntentBuilderFactory();

        static DeeplinkIntentBuilderFactory getInstance() {
            return INSTANCE;
        }
    }
}
