/*
 * Connects TwoFactorAuthCodeNotReceivedFragment's bound fields to the views of the given layout
 * and sends resend-button taps to onResendCodeClick through a DebouncingOnClickListener, which
 * ignores further clicks until the current one has been handled. Each lookup uses a required-view
 * helper, so a missing id or a wrong view type fails at bind time with the quoted field
 * description. The enter-another-number button gets no listener here; the fragment wires it
 * itself.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthCodeNotReceivedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TwoFactorAuthCodeNotReceivedFragment target;

  private View resendCodeBtnView;

  public TwoFactorAuthCodeNotReceivedFragment_ViewBinding(
      final TwoFactorAuthCodeNotReceivedFragment target, View source) {
    super(target, source);
    this.target = target;

    target.didntGetCodePageTitleTextView = Utils.findRequiredViewAsType(source, R.id.didntGetCodePageTitleTextView, "field 'didntGetCodePageTitleTextView'", TranslationTextView.class);
    target.didntGetCodePageDescription = Utils.findRequiredViewAsType(source, R.id.didntGetCodePageDescription, "field 'didntGetCodePageDescription'", TranslationTextView.class);
    // The button is looked up once as a plain View, cast into the field and kept in
    // resendCodeBtnView, because it is both a field and a click target.
    View view = Utils.findRequiredView(source, R.id.resendCodeBtn, "field 'resendCodeBtn' and method 'onResendCodeClick'");
    target.resendCodeBtn = Utils.castView(view, R.id.resendCodeBtn, "field 'resendCodeBtn'", TranslationButton.class);
    resendCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onResendCodeClick();
      }
    });
    target.enterAnotherNumberBtn = Utils.findRequiredViewAsType(source, R.id.enterAnotherNumBtn, "field 'enterAnotherNumberBtn'", TranslationButton.class);
    target.didntGetCodePageSubtitle = Utils.findRequiredViewAsType(source, R.id.didntGetCodePageSubtitle, "field 'didntGetCodePageSubtitle'", TranslationTextView.class);
  }
}
