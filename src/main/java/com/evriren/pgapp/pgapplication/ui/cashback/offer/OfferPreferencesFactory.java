/*
 * Provider for OfferPreferences. getInstance always returns one shared factory, which is created
 * through the nested holder class when it is first used. get and newInstance build a new
 * OfferPreferences on each call.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import javax.inject.Provider;

public final class OfferPreferencesFactory implements Provider<OfferPreferences> {
    public static OfferPreferencesFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static OfferPreferences newInstance() {
        return new OfferPreferences();
    }

    @Override
    public OfferPreferences get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {
        private static final OfferPreferencesFactory instance = new OfferPreferencesFactory();

        static OfferPreferencesFactory getInstance() {
            return instance;
        }
    }
}
