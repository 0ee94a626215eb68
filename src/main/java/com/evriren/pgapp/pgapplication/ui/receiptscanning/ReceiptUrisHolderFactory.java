/*
 * Provider that builds a new ReceiptUrisHolder on every get, asking the wrapped raw provider for a
 * fresh CacheFileStore each time.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import javax.inject.Provider;

import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;

/**
 * Provides {@link ReceiptUrisHolder} instances.
 */
public final class ReceiptUrisHolderFactory implements Provider {

    private final Provider utilitiesProvider;

    public ReceiptUrisHolderFactory(Provider receiptUtilitiesProvider) {
        this.utilitiesProvider = receiptUtilitiesProvider;
    }

    @Override
    public ReceiptUrisHolder get() {
        // The cast throws ClassCastException if the raw provider yields anything other than a
        // CacheFileStore.
        return newInstance((CacheFileStore) utilitiesProvider.get());
    }

    public static ReceiptUrisHolderFactory create(Provider receiptUtilitiesProvider) {
        return new ReceiptUrisHolderFactory(receiptUtilitiesProvider);
    }

    public static ReceiptUrisHolder newInstance(CacheFileStore receiptUtilities) {
        return new ReceiptUrisHolder(receiptUtilities);
    }
}
