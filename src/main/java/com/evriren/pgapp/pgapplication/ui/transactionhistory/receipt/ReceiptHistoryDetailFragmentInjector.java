/*
 * Static setters that assign injected dependencies into package-visible fields of
 * ReceiptHistoryDetailFragment. Each call overwrites any earlier value and passes the argument
 * through exactly as given.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

public abstract class ReceiptHistoryDetailFragmentInjector {

    public static void injectViewModelFactory(ReceiptHistoryDetailFragment fragment, ReceiptHistoryViewModel.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectTransactionReceiptAdapter(ReceiptHistoryDetailFragment fragment, TransactionReceiptHistoryAdaptor adapter) {
        fragment.transactionReceiptAdapter = adapter;
    }
}
