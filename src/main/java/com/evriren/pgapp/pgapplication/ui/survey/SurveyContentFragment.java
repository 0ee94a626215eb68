/*
 * Renders one survey page: the lead text with a bold range and a list of answer options.
 * onCreateView binds views first, then builds the adapter from the shared model's current page
 * index and item height, then sets the lead text. Choosing an option is passed back to the model
 * through the adapter, and each resume reports a screen view.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class SurveyContentFragment extends SurveyBaseFragment {

    @BindView(R.id.surveyLead)
    TranslationTextView surveyLead;

    @BindView(R.id.surveyOptionsRecyclerView)
    RecyclerView surveyOptionsRecyclerView;

    private void setupAdapter() {
        addDivider();
        // The page index is passed as the adapter's survey id, which the adapter uses to look up
        // option keys.
        SurveyOptionsAdapter adapter = new SurveyOptionsAdapter(context, viewModel, viewModel.getPageIndex(),
                                                                viewModel.getItemMinHeight());
        surveyOptionsRecyclerView.setAdapter(adapter);
    }

    private void setupLeadText() {
        setBoldSpan(surveyLead, getTranslatedText(viewModel.getCurrentPageLtk()));
    }

    public static SurveyContentFragment newInstance() {
        return new SurveyContentFragment();
    }

    private void addDivider() {
        // Each onCreateView inflates a new RecyclerView, so only one divider decoration is added
        // per list.
        SurveyDividerDecoration dividerDecoration = new SurveyDividerDecoration(
                ContextCompat.getDrawable(context, R.drawable.survey_options_divider));
        surveyOptionsRecyclerView.addItemDecoration(dividerDecoration);
    }

    private void setBoldSpan(TextView textView, String translatedText) {
        // The model returns the full label plus the start and end offsets to bold; for example,
        // start 0 and end 5 bold the first five characters.
        SurveyTextSpan textSpan = viewModel.buildProgressLabel(translatedText);
        SpannableStringBuilder builder = new SpannableStringBuilder(textSpan.getText());
        // INCLUSIVE_INCLUSIVE means text inserted at either edge of the range also turns bold.
        builder.setSpan(new StyleSpan(Typeface.BOLD), textSpan.getStart(), textSpan.getEnd(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenNameFor(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.survey_content_fragment, container, false);
        // Must come before the setup calls, which read the bound fields.
        ButterKnife.bind(this, view);
        setupAdapter();
        setupLeadText();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.trackScreenView(this);
    }
}
