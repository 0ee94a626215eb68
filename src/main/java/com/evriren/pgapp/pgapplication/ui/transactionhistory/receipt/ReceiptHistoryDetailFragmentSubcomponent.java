/*
 * Declares an AndroidInjector for ReceiptHistoryDetailFragment together with the factory type that
 * creates it.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import dagger.android.AndroidInjector;

public interface ReceiptHistoryDetailFragmentSubcomponent extends AndroidInjector<ReceiptHistoryDetailFragment> {

    interface Factory extends AndroidInjector.Factory<ReceiptHistoryDetailFragment> {
    }
}
