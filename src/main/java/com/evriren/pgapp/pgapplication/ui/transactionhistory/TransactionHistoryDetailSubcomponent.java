/*
 * Dagger Android injector contract for the transaction history detail screen, with its factory.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import dagger.android.AndroidInjector;

public interface TransactionHistoryDetailSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {
  }
}
