/*
 * Dagger Android injector interface; its nested Builder is the injector factory.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

public interface MultiSurveyFragmentSubcomponent extends dagger.android.AndroidInjector {
    interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
