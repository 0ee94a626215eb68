/*
 * Supplies RedemptionStore instances for injection: create returns one shared factory held in a
 * nested holder class, which the JVM initializes on first access, while get and newInstance build
 * a new store on every call.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import javax.inject.Provider;

public final class RedemptionStoreFactory implements Provider {

    @Override
    public RedemptionStore get() {
        return newInstance();
    }

    public static RedemptionStore newInstance() {
        return new RedemptionStore();
    }

    public static RedemptionStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    private abstract static class InstanceHolder {
        private static final RedemptionStoreFactory INSTANCE = new RedemptionStoreFactory();

        static RedemptionStoreFactory getInstance() {
            return INSTANCE;
        }

    }

}
