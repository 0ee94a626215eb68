/*
 * Dagger injector interface for SurveyFragment, with a nested factory builder.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import dagger.android.AndroidInjector;

public interface SurveyFragmentSubcomponent extends AndroidInjector {
  interface SurveyFragmentSubcomponentBuilder extends AndroidInjector.Factory { }
}
