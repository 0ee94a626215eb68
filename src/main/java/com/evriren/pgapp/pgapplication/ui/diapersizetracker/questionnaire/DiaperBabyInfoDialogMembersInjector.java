/*
 * Writes a DiaperSizeTrackerViewModel.Factory into a DiaperBabyInfoDialog's
 * diaperSizeTrackerViewModelFactory field through one static method, so that field cannot be
 * private.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire;

import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel;

public abstract class DiaperBabyInfoDialogMembersInjector {
  public DiaperBabyInfoDialogMembersInjector() { }

  public static void injectViewModelFactory(DiaperBabyInfoDialog instance,
      DiaperSizeTrackerViewModel.Factory viewModelFactory) {
    instance.diaperSizeTrackerViewModelFactory = viewModelFactory;
  }
}
