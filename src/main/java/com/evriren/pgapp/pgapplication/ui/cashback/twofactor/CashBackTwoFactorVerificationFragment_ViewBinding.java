/*
 * Assigns the verification fragment's seven bound view fields and attaches a debounced listener to
 * the did-not-get-the-code button that calls its handler. Each lookup checks both presence and
 * view type, so a layout change that drops or retypes a view fails as soon as the binding is
 * built. That failure comes before the fragment's onCreateView goes on to observe the code input.
 * The fragment's fields and handler are package-private, which lets this class, in the same
 * package, write and call them.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.twofactor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TwoFactorCodeInput;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class CashBackTwoFactorVerificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CashBackTwoFactorVerificationFragment target12;

  private View didNotGetCodeButton;

  public CashBackTwoFactorVerificationFragment_ViewBinding(
          final CashBackTwoFactorVerificationFragment target, View source) {
    super(target, source);
    this.target12 = target;

    // This field must be assigned here because the fragment reads its completion callback right
    // after ButterKnife.bind returns.
    target.cashBackTwoFactorCodeInput = Utils.findRequiredViewAsType(source, R.id.cashBackTwoFactorCodeInput, "field 'cashBackTwoFactorCodeInput'", TwoFactorCodeInput.class);
    target.cashBackEntryCodeDescription = Utils.findRequiredViewAsType(source, R.id.cashBackEntryCodeDescription, "field 'cashBackEntryCodeDescription'", TextView.class);
    target.cashBackAutoTransferText = Utils.findRequiredViewAsType(source, R.id.cashBackAutoTransferText, "field 'cashBackAutoTransferText'", TextView.class);
    target.cashBackEarnedSoFarText = Utils.findRequiredViewAsType(source, R.id.cashBackEarnedSoFarText, "field 'cashBackEarnedSoFarText'", TextView.class);
    target.sendMyCashToPayPalButton = Utils.findRequiredViewAsType(source, R.id.sendMyCashToPayPalButton, "field 'sendMyCashToPayPalButton'", TranslationButton.class);
    target.payPalTransferErrorView = Utils.findRequiredViewAsType(source, R.id.payPalTransferErrorView, "field 'payPalTransferErrorView'", FrameLayout.class);
    target.cashBackShowHistoryText = Utils.findRequiredViewAsType(source, R.id.cashBackShowHistoryText, "field 'cashBackShowHistoryText'", UnderlineTextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.cashBackDidNotGetTheCodeBtn, "method 'onCashBackDidNotGetTheCodeBtnClicked'");
    didNotGetCodeButton = view;
    // Debounced, so a quick double tap calls onCashBackDidNotGetTheCodeBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashBackDidNotGetTheCodeBtnClicked();
      }
    });
  }
}
