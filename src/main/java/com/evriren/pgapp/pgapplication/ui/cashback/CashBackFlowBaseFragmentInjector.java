/*
 * Assigns the injected CashBackStateMapper to the header UI provider field of a
 * CashBackFlowBaseFragment instance.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

public abstract class CashBackFlowBaseFragmentInjector {
  public static void injectCashBackFragmentHeaderUIProvider(CashBackFlowBaseFragment instance,
      CashBackStateMapper cashBackFragmentHeaderUIProvider) {
    instance.cashBackFragmentHeaderUIProvider = cashBackFragmentHeaderUIProvider;
  }
}
