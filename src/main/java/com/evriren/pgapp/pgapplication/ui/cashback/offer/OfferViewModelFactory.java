/*
 * Provider for OfferViewModel. getInstance always returns one shared factory, created through the
 * nested holder on first use. get and newInstance return a new OfferViewModel on every call, never
 * a shared one.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import javax.inject.Provider;

public final class OfferViewModelFactory implements Provider<OfferViewModel> {
    public static OfferViewModelFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static OfferViewModel newInstance() {
        return new OfferViewModel();
    }

    @Override
    public OfferViewModel get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {
        private static final OfferViewModelFactory instance = new OfferViewModelFactory();

        static OfferViewModelFactory getInstance() {
            return instance;
        }
    }
}
