/*
 * Writes the adapter and the view-model factory straight into a RedemptionHistoryFragment's
 * fields; each field stays unset until its method is called.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory;

public abstract class RedemptionHistoryFragmentInjector {
  public static void injectAdapter(RedemptionHistoryFragment instance,
      RedemptionHistoryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(RedemptionHistoryFragment instance,
      RedemptionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
