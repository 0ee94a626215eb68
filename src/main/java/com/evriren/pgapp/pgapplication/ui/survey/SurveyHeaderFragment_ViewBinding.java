/*
 * Assigns the title view from the inflated layout to the fragment after the base binding runs; the
 * lookup throws if the id is missing or is not a TranslationTextView.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.view.View;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class SurveyHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SurveyHeaderFragment target;

  public SurveyHeaderFragment_ViewBinding(SurveyHeaderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.surveyTitle, "field 'surveyTitle'", TranslationTextView.class);
  }
}
