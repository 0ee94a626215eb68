/*
 * Connects the send-code-again layout to its fragment. It assigns the phone-number TextView field
 * and attaches debounced click listeners to the two buttons, each calling the fragment's matching
 * handler. All lookups run in the constructor, so a missing id or a wrong view type fails as soon
 * as the binding is created.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.twofactor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class CashBackTwoFactorSendCodeAgainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CashBackTwoFactorSendCodeAgainFragment target11;

  private View newPhoneNumberButton;

  private View sendCodeAgainButton;

  public CashBackTwoFactorSendCodeAgainFragment_ViewBinding(
          final CashBackTwoFactorSendCodeAgainFragment target, View source) {
    super(target, source);
    this.target11 = target;

    // Checks that the found view is a TextView before assigning it; the quoted text names the
    // field in the error if it is not.
    target.cashBackSendCodeAgainPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cashBackSendCodeAgainPhoneNumber, "field 'cashBackSendCodeAgainPhoneNumber'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.cashBackSendCodeAgainNewPhoneNumberBtn, "method 'onCashBackSendCodeAgainNewPhoneNumberBtnClicked'");
    newPhoneNumberButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashBackSendCodeAgainNewPhoneNumberBtnClicked();
      }
    });
    // The local variable is reused for the second button; each listener captures target rather
    // than the variable, so reassigning it leaves the first listener unchanged.
    view = Utils.findRequiredView(source, R.id.cashBackSendCodeAgainSendCodeAgainBtn, "method 'onCashBackSendCodeAgainSendCodeAgainBtnClicked'");
    sendCodeAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashBackSendCodeAgainSendCodeAgainBtnClicked();
      }
    });
  }
}
