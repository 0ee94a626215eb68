/*
 * Raw Dagger Android injector subcomponent whose nested Builder serves as its injector factory.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import dagger.android.AndroidInjector;

public interface SurveyDetailSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
