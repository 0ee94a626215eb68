/*
 * Supplies PromoUseCase objects. create returns one shared factory held in a nested holder class,
 * while get and createUseCase build a new use case on every call.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import javax.inject.Provider;

public final class PromoUseCaseFactory implements Provider {
    @Override
    public PromoUseCase get() {
        return createUseCase();
    }

    public static PromoUseCaseFactory create() {
        return PromoUseCaseFactory.InstanceHolder.getInstance();
    }

    public static PromoUseCase createUseCase() {
        return new PromoUseCase();
    }

    private static class InstanceHolder {
        /**
         * Set up on the first use of InstanceHolder, which Java's class initialisation runs once,
         * even across threads.
         */
        private static final PromoUseCaseFactory instance = new PromoUseCaseFactory();

        public static PromoUseCaseFactory getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }

    }
}
