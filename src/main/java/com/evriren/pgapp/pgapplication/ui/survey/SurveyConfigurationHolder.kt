/*
 * Returns the one injected SurveyLiveDataProvider to whichever fragment asks for it.
 */
package com.evriren.pgapp.pgapplication.ui.survey

import javax.inject.Inject

class SurveyConfigurationHolder @Inject constructor(private val provider: SurveyLiveDataProvider) {

    fun provideSurveyConfigurationProvider(surveyBaseFragment: SurveyBaseFragment): SurveyLiveDataProvider {
        return provider
    }
}
