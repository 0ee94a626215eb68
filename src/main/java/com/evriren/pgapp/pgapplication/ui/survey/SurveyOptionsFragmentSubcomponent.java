/*
 * Dagger injector interface for a survey options fragment, with a nested factory builder.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import dagger.android.AndroidInjector;

public interface SurveyOptionsFragmentSubcomponent
    extends AndroidInjector {
  interface SurveyOptionsFragmentSubcomponentBuilder
      extends AndroidInjector.Factory { }
}
