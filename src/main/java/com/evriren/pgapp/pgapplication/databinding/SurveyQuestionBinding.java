/*
 * Binds the survey question layout, a LinearLayout root holding a heading and a sub-heading text
 * view, both of which are required.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class SurveyQuestionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TranslationTextView surveyQuestionHeading;

  public final TranslationTextView tvSurveySubHeading;

  private SurveyQuestionBinding(LinearLayout rootView, TranslationTextView surveyQuestionHeading,
      TranslationTextView tvSurveySubHeading) {
    this.rootView = rootView;
    this.surveyQuestionHeading = surveyQuestionHeading;
    this.tvSurveySubHeading = tvSurveySubHeading;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * surveyQuestionHeading is tried first, so when neither view exists the message names only that
   * id; the sub-heading is checked only once the heading is found.
   */
  public static SurveyQuestionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.surveyQuestionHeading;
      TranslationTextView surveyQuestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestionHeading == null) {
        break missingId;
      }

      id = R.id.tvSurveySubHeading;
      TranslationTextView tvSurveySubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveySubHeading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new SurveyQuestionBinding((LinearLayout) rootView, surveyQuestionHeading,
          tvSurveySubHeading);
    }
    // getResourceName resolves the failed id against the root's resources to give a readable name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
