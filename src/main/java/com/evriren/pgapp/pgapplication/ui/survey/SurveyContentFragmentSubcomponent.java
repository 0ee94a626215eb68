/*
 * Dagger injector interface for SurveyContentFragment, with a nested factory builder.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import dagger.android.AndroidInjector;

public interface SurveyContentFragmentSubcomponent extends AndroidInjector {
  interface SurveyContentFragmentSubcomponentBuilder
      extends AndroidInjector.Factory { }
}
