/*
 * Exposes one untyped LiveData stream of survey data for observers.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import androidx.lifecycle.LiveData;

@SuppressWarnings("rawtypes")
public interface SurveyLiveDataProvider {
    LiveData getLiveData();
}
