/*
 * Types the views of a layout whose root is a ScrollView and which must contain one
 * TranslationButton; bind is the only way to build it, and it either returns a full binding or
 * throws.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

/** Binding for cash_back_force_unlink_fragment: the button that links PayPal again. */
public final class CashBackForceUnlinkFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TranslationButton cashBackLinkPayPalButton;

  private CashBackForceUnlinkFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TranslationButton cashBackLinkPayPalButton) {
    this.rootView = rootView;
    this.cashBackLinkPayPalButton = cashBackLinkPayPalButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackForceUnlinkFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.cashBackLinkPayPalButton;
    TranslationButton cashBackLinkPayPalButton = ViewBindings.findChildViewById(rootView, id);
    // A missing button is not returned as null; the throw names the id in its package:type/name
    // form.
    if (cashBackLinkPayPalButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the button is found, so a root of another class throws
    // ClassCastException, not the missing-view error.
    return new CashBackForceUnlinkFragmentBinding((ScrollView) rootView, cashBackLinkPayPalButton);
  }
}
