package com.evriren.pgapp.pgapplication.ui.diapersizetracker.dialog;

import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel;

public abstract class LoadingDialogFragmentMembersInjector {
  public LoadingDialogFragmentMembersInjector() { }

  /**
   * Writes into the dialog's diaperSizeTrackerViewModelFactory field, which cannot be private for this assignment
   * to compile.
   */
  public static void injectViewModelFactory(LoadingDialogFragment instance,
      DiaperSizeTrackerViewModel.Factory viewModelFactory11) {
    instance.diaperSizeTrackerViewModelFactory = viewModelFactory11;
  }
}
