/*
 * Stores the CashBackViewModel factory in the viewModelFactory field of a
 * CashBackPayPalWebViewDialogFragment.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

public abstract class CashBackPayPalWebViewDialogFragmentInjector {
  public static void injectViewModelFactory(CashBackPayPalWebViewDialogFragment instance,
      CashBackViewModel.CashBackViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
