/*
 * Writes the view model factory into a CashBackBaseFragment; this must run before the fragment's
 * onCreate.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

public abstract class CashBackBaseFragmentInjector {
  public static void injectViewModelFactory(CashBackBaseFragment instance,
      CashBackViewModel.CashBackViewModelFactory viewModelFactory6) {
    instance.viewModelFactory6 = viewModelFactory6;
  }
}
