/*
 * Looks up the lead text view and the option list in the inflated layout and assigns them to the
 * fragment's fields after the base class binds its own. findRequiredViewAsType throws if either id
 * is missing or points to a view of the wrong type.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class SurveyContentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SurveyContentFragment target;

  public SurveyContentFragment_ViewBinding(SurveyContentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.surveyLead = Utils.findRequiredViewAsType(source, R.id.surveyLead, "field 'surveyLead'", TranslationTextView.class);
    target.surveyOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.surveyOptionsRecyclerView, "field 'surveyOptionsRecyclerView'", RecyclerView.class);
  }
}
