/*
 * Binds the option text and forward-arrow image of one option row to its view holder, and clears
 * them again on unbind.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class SurveyOptionsAdapter$SurveyOptionItemViewHolder_ViewBinding implements Unbinder {
  private SurveyOptionsAdapter.SurveyOptionItemViewHolder target;

  public SurveyOptionsAdapter$SurveyOptionItemViewHolder_ViewBinding(SurveyOptionsAdapter.SurveyOptionItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view there is not a TranslationTextView.
    target.surveyOptionText = Utils.findRequiredViewAsType(source, R.id.surveyOptionText, "field 'surveyOptionText'", TranslationTextView.class);
    target.surveyMoveForwardImageView = Utils.findRequiredViewAsType(source, R.id.surveyMoveForwardImageView, "field 'surveyMoveForwardImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurveyOptionsAdapter.SurveyOptionItemViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view references so the holder stops keeping the row's views.
    target.surveyOptionText = null;
    target.surveyMoveForwardImageView = null;
  }
}
