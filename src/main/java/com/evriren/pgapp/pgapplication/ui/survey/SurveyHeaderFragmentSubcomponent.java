/*
 * Dagger injector interface for SurveyHeaderFragment, with a nested factory builder.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import dagger.android.AndroidInjector;

public interface SurveyHeaderFragmentSubcomponent extends AndroidInjector {
  interface SurveyHeaderFragmentSubcomponentBuilder
      extends AndroidInjector.Factory { }
}
