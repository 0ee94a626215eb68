/*
 * Plain static setters that write straight into the fragment's package-visible fields, so the
 * fragment sees a null presenter or historyViewModelFactory until these have run.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;

// Sets the injected members of TransactionHistoryFragment.
public abstract class TransactionHistoryFragmentInjector {

  public static void injectPresenter(TransactionHistoryFragment fragment, TransactionItemMapper mapper) {
    fragment.presenter = mapper;
  }

  public static void injectViewModelFactory(TransactionHistoryFragment fragment, TransactionHistoryViewModel.Factory factory) {
    fragment.historyViewModelFactory = factory;
  }
}
