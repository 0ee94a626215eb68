/*
 * Binds a scrolling layout that holds two nested header sub-layouts, two texts, an underlined link
 * text and a divider, and exposes them as typed public fields. bind searches the root's children
 * by id in a fixed order and builds a child binding for each header as soon as its view is found.
 * It constructs the instance only when all six lookups succeed; otherwise it throws, naming the
 * first id not found. The root doubles as the scrollView field, so getRoot and scrollView return
 * the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashBackWalletPaypalLinkedFragmentBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Filled by calling the nested binding's own bind on the found header view, so its fields reach
   * one level deeper into the layout.
   */
  public final CashBackHeaderBinding cashBackHeader;

  public final TopHeaderBinding topHeader;

  public final TranslationTextView cashBackAutoTransferInfo;

  public final TranslationTextView cashBackSwitchPayPalAccountText;

  public final UnderlineTextView cashBackUnlinkPayPal;

  public final View divider;

  public final ScrollView scrollView;

  private CashBackWalletPaypalLinkedFragmentBinding(ScrollView rootView, CashBackHeaderBinding cashBackHeader,
      TopHeaderBinding topHeader, TranslationTextView cashBackAutoTransferInfo,
      TranslationTextView cashBackSwitchPayPalAccountText, UnderlineTextView cashBackUnlinkPayPal,
      View divider, ScrollView scrollView) {
    this.rootView = rootView;
    this.cashBackHeader = cashBackHeader;
    this.topHeader = topHeader;
    this.cashBackAutoTransferInfo = cashBackAutoTransferInfo;
    this.cashBackSwitchPayPalAccountText = cashBackSwitchPayPalAccountText;
    this.cashBackUnlinkPayPal = cashBackUnlinkPayPal;
    this.divider = divider;
    this.scrollView = scrollView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static CashBackWalletPaypalLinkedFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.CashBackHeader;
      View CashBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (CashBackHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Nothing here catches a failure inside
      // it, so such a failure stops the method ahead of any later missing id.
      CashBackHeaderBinding binding_CashBackHeader = CashBackHeaderBinding.bind(CashBackHeader);

      id = R.id.TopHeader;
      View TopHeader = ViewBindings.findChildViewById(rootView, id);
      if (TopHeader == null) {
        break missingId;
      }
      TopHeaderBinding binding_TopHeader = TopHeaderBinding.bind(TopHeader);

      id = R.id.cashBackAutoTransferInfo;
      TranslationTextView cashBackAutoTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAutoTransferInfo == null) {
        break missingId;
      }

      id = R.id.cashBackSwitchPayPalAccountText;
      TranslationTextView cashBackSwitchPayPalAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cashBackSwitchPayPalAccountText == null) {
        break missingId;
      }

      // The id differs in capitalisation from the field name. The layout must match the id as
      // written here, not the field name.
      id = R.id.cashBackUnLinkPayPal;
      UnderlineTextView cashBackUnlinkPayPal = ViewBindings.findChildViewById(rootView, id);
      if (cashBackUnlinkPayPal == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only walks the root's
      // children and never tests the root itself.
      ScrollView scrollView = (ScrollView) rootView;

      return new CashBackWalletPaypalLinkedFragmentBinding((ScrollView) rootView, binding_CashBackHeader,
          binding_TopHeader, cashBackAutoTransferInfo, cashBackSwitchPayPalAccountText,
          cashBackUnlinkPayPal, divider, scrollView);
    }
    // This point is reached only through a break, and by then id holds the id whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
