/*
 * Injects the filterable answer adapter by writing the fragment's adapter field directly, so that
 * field must stay visible within this package.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey;

import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters.FilterableAnswerAdapter;

public abstract class TextAnswerSurveyFragmentInjector {
    public static void injectAdapter(TextAnswerSurveyFragment fragment, FilterableAnswerAdapter adapter) {
        fragment.adapter = adapter;
    }
}
