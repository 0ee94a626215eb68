/*
 * Dagger injector interface for a survey dialog, with a nested factory builder.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import dagger.android.AndroidInjector;

public interface SurveyDialogSubcomponent extends AndroidInjector {
  interface SurveyDialogSubcomponentBuilder extends AndroidInjector.Factory { }
}
