/*
 * Binds the cash-back flow screen, whose root is itself a ScrollView. Under it are two included
 * headers, two info texts, a title and a button whose name refers to linking PayPal. bind first
 * finds the cash-back header and the top header and wraps each in its own binding inside nested if
 * checks, then checks the four remaining views with breaks out of a labeled block. Both kinds of
 * failure end at the same throw, which names the id assigned last. The scrollView field is not a
 * separate child but the root cast a second time, so it and getRoot return the same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class MyCashBackFlowBaseFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as scrollView.
   */
  private final ScrollView rootScrollView;

  public final CashBackHeaderBinding cashbackHeader;

  public final TopHeaderBinding topHeader;

  public final TranslationTextView cashBackAutoTransferInfo;

  public final TranslationButton cashBackLinkPayPalButton;

  public final TranslationTextView cashBackLinkPayPalTitle;

  public final TranslationTextView cashBackProcessCompleteInfo;

  public final ScrollView scrollView;

  private MyCashBackFlowBaseFragmentBinding(ScrollView rootView, CashBackHeaderBinding cashBackHeader,
      TopHeaderBinding topHeader, TranslationTextView cashBackAutoTransferInfo,
      TranslationButton cashBackLinkPayPalButton, TranslationTextView cashBackLinkPayPalTitle,
      TranslationTextView cashBackProcessCompleteInfo, ScrollView scrollView) {
    this.rootScrollView = rootView;
    this.cashbackHeader = cashBackHeader;
    this.topHeader = topHeader;
    this.cashBackAutoTransferInfo = cashBackAutoTransferInfo;
    this.cashBackLinkPayPalButton = cashBackLinkPayPalButton;
    this.cashBackLinkPayPalTitle = cashBackLinkPayPalTitle;
    this.cashBackProcessCompleteInfo = cashBackProcessCompleteInfo;
    this.scrollView = scrollView;
  }

  public static MyCashBackFlowBaseFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // A missing header skips the rest of the nested if chain and reaches the throw with id still
      // set to this value, the same outcome as the breaks further down.
      id = R.id.CashBackHeader;
      View CashBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (CashBackHeader != null) {
        // Wrapped before TopHeader is looked up, so any exception from CashBackHeaderBinding.bind
        // surfaces first.
        CashBackHeaderBinding cashBackHeader = CashBackHeaderBinding.bind(CashBackHeader);
        id = R.id.TopHeader;
        View TopHeader = ViewBindings.findChildViewById(rootView, id);
        if (TopHeader != null) {
          TopHeaderBinding topHeader = TopHeaderBinding.bind(TopHeader);
          id = R.id.cashBackAutoTransferInfo;
          TranslationTextView cashBackAutoTransferInfo = ViewBindings.findChildViewById(rootView, id);
          if (cashBackAutoTransferInfo == null) {
            break missingId;
          }

          id = R.id.cashBackLinkPayPalButton;
          TranslationButton cashBackLinkPayPalButton = ViewBindings.findChildViewById(rootView, id);
          if (cashBackLinkPayPalButton == null) {
            break missingId;
          }

          id = R.id.cashBackLinkPayPalTitle;
          TranslationTextView cashBackLinkPayPalTitle = ViewBindings.findChildViewById(rootView, id);
          if (cashBackLinkPayPalTitle == null) {
            break missingId;
          }

          id = R.id.cashBackProcessCompleteInfo;
          TranslationTextView cashBackProcessCompleteInfo = ViewBindings.findChildViewById(rootView, id);
          if (cashBackProcessCompleteInfo == null) {
            break missingId;
          }

          // No lookup is done: the root serves as scrollView, so this field can never cause a
          // missing-view error, but a root that is not a ScrollView throws ClassCastException
          // here.
          ScrollView scrollView = (ScrollView) rootView;

          return new MyCashBackFlowBaseFragmentBinding((ScrollView) rootView, cashBackHeader, topHeader,
              cashBackAutoTransferInfo, cashBackLinkPayPalButton, cashBackLinkPayPalTitle,
              cashBackProcessCompleteInfo, scrollView);
        }
      }
    }
    // Example: when both headers and cashBackAutoTransferInfo are found but
    // cashBackLinkPayPalButton is not, id holds R.id.cashBackLinkPayPalButton and the message
    // names that button.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ScrollView getRoot() {
    return rootScrollView;
  }
}
