/*
 * Injects the survey options adapter by writing the fragment's feedSurveyAdapter field directly,
 * so that field cannot be private.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed;

import com.evriren.pgapp.pgapplication.ui.survey.homefeed.adapters.SurveyOptionsAdapter;

public abstract class FeedSurveyQAFragmentInjector {
    public static void injectAdapter(FeedSurveyQAFragment fragment, SurveyOptionsAdapter adapter) {
        fragment.feedSurveyAdapter = adapter;
    }
}
