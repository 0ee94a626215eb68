/*
 * Dagger Android injector contract for TransactionHistoryFragment, with a matching factory type.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import dagger.android.AndroidInjector;

public interface TransactionHistoryFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {
  }
}
