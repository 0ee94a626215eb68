/*
 * Assigns the back button, close button and header view from the inflated layout to the fragment
 * after the base binding runs. Each lookup throws if its id is absent; the header is taken as a
 * plain View with no type check.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class SurveyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SurveyFragment target;

  public SurveyFragment_ViewBinding(SurveyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", AppCompatImageButton.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", AppCompatImageButton.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }
}
