/*
 * Binds the guide fragment's two text views and both buttons to the given layout, then routes
 * taps: continue to onContinueBtnClick and skip to onClickSkipForNowClick, each through a
 * debouncing listener. Every lookup fails at bind time with the quoted description if its id is
 * missing or the view has the wrong type.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthGuideFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TwoFactorAuthGuideFragment target;

  private View continueBtnView;

  private View skipForNowBtnView;

  public TwoFactorAuthGuideFragment_ViewBinding(final TwoFactorAuthGuideFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.guidePageTitleTextView = Utils.findRequiredViewAsType(source, R.id.guidePageTitleTextView, "field 'guidePageTitleTextView'", TranslationTextView.class);
    target.guideDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.guideDescriptionTextView, "field 'guideDescriptionTextView'", TranslationTextView.class);
    View view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onContinueBtnClick'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", TranslationButton.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onContinueBtnClick();
      }
    });
    // The local view variable is reused for the second button; it is reassigned before its
    // listener is set, so each button gets exactly one handler.
    view = Utils.findRequiredView(source, R.id.skipForNowBtn, "field 'skipForNowBtn' and method 'onClickSkipForNowClick'");
    target.skipForNowBtn = Utils.castView(view, R.id.skipForNowBtn, "field 'skipForNowBtn'", TranslationButton.class);
    skipForNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onClickSkipForNowClick();
      }
    });
  }
}
