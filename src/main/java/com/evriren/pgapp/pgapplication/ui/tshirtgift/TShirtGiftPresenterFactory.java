/*
 * Provider whose get builds a new GiftingTShirtPreferences on each call. create returns one shared
 * factory kept in a nested holder class, which the JVM initialises on first use.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift;

import javax.inject.Provider;

public final class TShirtGiftPresenterFactory implements Provider {

    @Override
    public GiftingTShirtPreferences get() {
        return newPresenter();
    }

    public static TShirtGiftPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static GiftingTShirtPreferences newPresenter() {
        return new GiftingTShirtPreferences();
    }

    private abstract static class InstanceHolder {
        private static final TShirtGiftPresenterFactory INSTANCE = new TShirtGiftPresenterFactory();

        static TShirtGiftPresenterFactory getInstance() {
            return INSTANCE;
        }
    }
}
