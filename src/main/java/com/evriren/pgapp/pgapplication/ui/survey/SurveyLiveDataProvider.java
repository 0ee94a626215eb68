package com.evriren.pgapp.pgapplication.ui.survey;

import androidx.lifecycle.e0;

/**
 * Declared with raw types, so callers carry no type argument.
 */
@SuppressWarnings("rawtypes")
public interface SurveyLiveDataProvider {
    e0 getLiveData();
}
