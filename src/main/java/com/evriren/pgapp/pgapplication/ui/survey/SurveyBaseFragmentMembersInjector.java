/*
 * Sets the package-private viewModelFactory field on a SurveyBaseFragment; this must happen before
 * onCreate reads that field.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

public abstract class SurveyBaseFragmentMembersInjector {
  public static void injectViewModelFactory(SurveyBaseFragment instance,
      SurveyViewModel.SurveyViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
