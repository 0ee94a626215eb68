package com.evriren.pgapp.pgapplication.ui.cashback;

/**
 * Sets the injected fields of CashBackActivity that no other injector sets (written by build/gen_graph.py).
 */
public abstract class CashBackActivity_MembersInjector {
  public static void injectViewModelFactory5(CashBackActivity instance, com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel.CashBackViewModelFactory value) {
    instance.viewModelFactory5 = value;
  }
}
