package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey;

import com.evriren.pgapp.pgapplication.ui.survey.SurveyViewModel;

public abstract class MultiQuestionSurveyActivityInjector {
    /**
     * Writes the field directly, so the activity's surveyViewModelFactory must stay non-private here.
     */
    public static void injectFactory(MultiQuestionSurveyActivity activity, SurveyViewModel.SurveyViewModelFactory viewModelFactory) {
        activity.surveyViewModelFactory = viewModelFactory;
    }
}
