/*
 * Dagger Android injector contract for the transaction history list, with its factory.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import dagger.android.AndroidInjector;

public interface TransactionHistoryListSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {
  }
}
