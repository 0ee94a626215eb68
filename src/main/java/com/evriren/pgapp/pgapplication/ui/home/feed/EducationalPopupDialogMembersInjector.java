/*
 * Writes two injected view-model factories straight into fields of an EducationalPopupDialog. The
 * setters are independent, so call order does not matter, and a later call overwrites the earlier
 * field value.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel;

public abstract class EducationalPopupDialogMembersInjector {
  public static void injectPopUpViewModelFactory(EducationalPopupDialog instance,
      PopupViewModel.PopupViewModelFactory popUpViewModelFactory) {
    instance.popUpViewModelFactory = popUpViewModelFactory;
  }

  public static void injectViewModelFactory(EducationalPopupDialog instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
