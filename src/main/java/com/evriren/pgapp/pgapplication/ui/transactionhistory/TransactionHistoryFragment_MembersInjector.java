package com.evriren.pgapp.pgapplication.ui.transactionhistory;

/**
 * Sets the injected fields of TransactionHistoryFragment that no other injector sets (written by build/gen_graph.py).
 */
public abstract class TransactionHistoryFragment_MembersInjector {
  public static void injectPresenter(TransactionHistoryFragment instance, com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemMapper value) {
    instance.presenter = value;
  }

  public static void injectHistoryViewModelFactory(TransactionHistoryFragment instance, com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel.Factory value) {
    instance.historyViewModelFactory = value;
  }
}
