package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import dagger.android.b;

/**
 * Typed for ReceiptHistoryDetailFragment, and its Factory carries the same type argument.
 */
public interface ReceiptHistoryDetailFragmentSubcomponent extends b<ReceiptHistoryDetailFragment> {

    interface Factory extends b.a<ReceiptHistoryDetailFragment> {
    }
}
