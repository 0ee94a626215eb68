/*
 * Binds the customer-service fragment's layout: it looks up the CTA by id and routes its taps to
 * the fragment's package-private handler, which this class can call only because it sits in the
 * same package.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.twofactor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class CashBackTwoFactorCustomerServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CashBackTwoFactorCustomerServiceFragment target10;

  private View customerServiceButton;

  public CashBackTwoFactorCustomerServiceFragment_ViewBinding(
          final CashBackTwoFactorCustomerServiceFragment target,
          View source) {
    super(target, source);
    this.target10 = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.cashBackCustomerServiceCTA, "method 'cashBackCustomerServiceCTAClicked'");
    customerServiceButton = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a double tap reaches viewModel3 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashBackCustomerServiceCTAClicked();
      }
    });
  }
}
