/*
 * Stateless provider whose get returns a new TransactionHistoryUpdateNotifier on every call, so
 * each call yields a separate Observable with its own observer list. create hands back one shared
 * factory held in a nested class, which the JVM initialises on first access.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import javax.inject.Provider;

public final class TransactionHistoryUpdateNotifierFactory implements Provider {
    @Override
    public TransactionHistoryUpdateNotifier get() {
        return newNotifier();
    }

    public static TransactionHistoryUpdateNotifierFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TransactionHistoryUpdateNotifier newNotifier() {
        return new TransactionHistoryUpdateNotifier();
    }

    private abstract static class InstanceHolder {
        private static final TransactionHistoryUpdateNotifierFactory INSTANCE = new TransactionHistoryUpdateNotifierFactory();

        static TransactionHistoryUpdateNotifierFactory getInstance() {
            return INSTANCE;
        }
    }
}
