/*
 * ButterKnife view binding for the survey fragment. It first lets the inherited header binding
 * bind its own views, then looks up the web view content by id.
 */
package com.evriren.pgapp.pgapplication.ui.survey.segmenta;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public final class SegementaSurveyFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  private SegementaSurveyFragment target;

  public SegementaSurveyFragment_ViewBinding(SegementaSurveyFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup is optional, so a layout without webviewContent leaves the field null instead of
    // failing, and the fragment must check it before use.
    target.mWebViewContent = Utils.findOptionalViewAsType(source, R.id.webviewContent, "field 'mWebViewContent'", WebView.class);
  }

}
