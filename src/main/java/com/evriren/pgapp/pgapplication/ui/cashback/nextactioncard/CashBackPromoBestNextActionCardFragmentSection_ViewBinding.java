/*
 * Binds the fragment's details button to iWantDetailsButtonClick after the base binding has run.
 * findRequiredView throws if the layout lacks i_want_details_button. The DebouncingOnClickListener
 * drops repeat clicks that arrive in quick succession, so one tap does not fire the handler twice.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class CashBackPromoBestNextActionCardFragmentSection_ViewBinding extends BaseFragment_ViewBinding {
  private CashBackPromoBestNextActionCardFragmentSection target;

  private View iWantDetailsButton;

  public CashBackPromoBestNextActionCardFragmentSection_ViewBinding(final CashBackPromoBestNextActionCardFragmentSection target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.i_want_details_button, "method 'iWantDetailsButtonClick'");
    iWantDetailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iWantDetailsButtonClick();
      }
    });
  }
}
