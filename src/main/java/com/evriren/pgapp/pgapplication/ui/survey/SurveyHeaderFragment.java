/*
 * Shows the current page's title above the survey content by translating the model's title key
 * into the bound text view once the view is inflated. It has no screen name of its own: asking for
 * one logs a warning and returns null.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.analytics.ScreenNameMissing;
import com.pg.clubpampers.android.pl.R;

public class SurveyHeaderFragment extends SurveyBaseFragment {
    @BindView(R.id.surveyTitle)
    TranslationTextView surveyTitle;

    private void setupTitle() {
        surveyTitle.translate(viewModel.getCurrentPageTtk());
    }

    public static SurveyHeaderFragment newInstance() {
        return new SurveyHeaderFragment();
    }

    @Override
    public String getTitle3() {
        // The simple class name identifies this fragment in the logged warning.
        Logger.warnException("UI", new ScreenNameMissing(getClass().getSimpleName(), null));
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.survey_header_fragment, container, false);
        ButterKnife.bind(this, view);
        setupTitle();
        return view;
    }
}
