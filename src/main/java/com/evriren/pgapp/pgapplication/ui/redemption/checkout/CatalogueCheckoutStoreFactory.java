/*
 * Supplies CatalogueCheckoutStore objects; the factory itself is one shared instance, while each
 * get() or newInstance() call builds a new store.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.checkout;

import javax.inject.Provider;

public final class CatalogueCheckoutStoreFactory implements Provider {
    @Override
    public CatalogueCheckoutStore get() {
        return newInstance();
    }

    public static CatalogueCheckoutStoreFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CatalogueCheckoutStore newInstance() {
        return new CatalogueCheckoutStore();
    }

    /**
     * The JVM initializes this holder once, when create() first reads INSTANCE.
     */
    private static final class InstanceHolder {
        private static final CatalogueCheckoutStoreFactory INSTANCE = new CatalogueCheckoutStoreFactory();
    }
}
