/*
 * Connects OfferCashBackFragment's view fields to the inflated layout and wires up its two click
 * handlers. The constructor first lets BaseFragment_ViewBinding bind the fields the fragment
 * inherits, then finds each required view by id, checks that it has the field's type and stores it
 * in the fragment. The history link and the terms link get DebouncingOnClickListener instances
 * that call gotoTransactionHistory and onCashBackTCLinkClick. The source view must already hold
 * the whole layout, because every lookup is required.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class OfferCashBackFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields this binding fills.
   */
  private OfferCashBackFragment target;

  /**
   * The view that carries the history click listener, kept after the constructor.
   */
  private View viewCashBackShowHistoryText;

  /**
   * The view that carries the terms click listener, kept after the constructor.
   */
  private View viewCashBackTCLinkView;

  public OfferCashBackFragment_ViewBinding(final OfferCashBackFragment target, View source) {
    // The base class binds its own fields first, before this class fills the fragment's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error built from the quoted description when the id is
    // missing or the view has a different type, so the layout and the field types must agree.
    target.cashBackOfferPromoSubHeading = Utils.findRequiredViewAsType(source, R.id.cash_back_offer_promo_sub_heading, "field 'cashBackOfferPromoSubHeading'", TextView.class);
    target.cashBackOfferPromoShortDescription = Utils.findRequiredViewAsType(source, R.id.cash_back_offer_promo_short_description, "field 'cashBackOfferPromoShortDescription'", TextView.class);
    target.emptyStateTitleText = Utils.findRequiredViewAsType(source, R.id.emptyStateTitleText, "field 'emptyStateTitleText'", TranslationTextView.class);
    target.emptyStateSubtitleText = Utils.findRequiredViewAsType(source, R.id.emptyStateSubtitleText, "field 'emptyStateSubtitleText'", TranslationTextView.class);
    target.emptyStateButton = Utils.findRequiredViewAsType(source, R.id.emptyStateButton, "field 'emptyStateButton'", ButtonCentered.class);
    target.cashBackOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_back_offer_recycler_view, "field 'cashBackOfferRecyclerView'", RecyclerView.class);
    target.cashBackOfferPromoTopLayout = Utils.findRequiredViewAsType(source, R.id.cash_back_offer_promo_top_layout, "field 'cashBackOfferPromoTopLayout'", ConstraintLayout.class);
    target.cashBackOfferPromoTextTopLayout = Utils.findRequiredViewAsType(source, R.id.cash_back_offer_promo_text_top_layout, "field 'cashBackOfferPromoTextTopLayout'", ConstraintLayout.class);
    target.cashBackOfferPromoBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'cashBackOfferPromoBottomLayout'", ConstraintLayout.class);
    target.cashBackOfferPromoView = Utils.findRequiredViewAsType(source, R.id.cash_back_offer_promo_image, "field 'cashBackOfferPromoView'", CashBackOfferPromoView.class);
    target.heroPayPalContainer = Utils.findRequiredViewAsType(source, R.id.heroPayPalContainer, "field 'heroPayPalContainer'", FrameLayout.class);
    target.emptyStateContainer = Utils.findRequiredViewAsType(source, R.id.emptyStateContainer, "field 'emptyStateContainer'", LinearLayout.class);
    target.bottomEarnedSectionContainer = Utils.findRequiredViewAsType(source, R.id.bottomEarnedSectionContainer, "field 'bottomEarnedSectionContainer'", LinearLayout.class);
    target.cashBackEarnedSoFarText = Utils.findRequiredViewAsType(source, R.id.cashBackEarnedSoFarText, "field 'cashBackEarnedSoFarText'", TranslationTextView.class);
    // This view both fills a field and gets a listener, so it is found first and then cast, and
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.cashBackShowHistoryText, "field 'cashBackShowHistoryText' and method 'gotoTransactionHistory'");
    target.cashBackShowHistoryText = Utils.castView(view, R.id.cashBackShowHistoryText, "field 'cashBackShowHistoryText'", UnderlineTextView.class);
    viewCashBackShowHistoryText = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // gotoTransactionHistory takes the clicked view, while onCashBackTCLinkClick takes no
        // argument.
        target.gotoTransactionHistory(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashBackTCLinkView, "field 'cashBackTCLinkView' and method 'onCashBackTCLinkClick'");
    target.cashBackTCLinkView = Utils.castView(view, R.id.cashBackTCLinkView, "field 'cashBackTCLinkView'", UnderlineTextView.class);
    viewCashBackTCLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCashBackTCLinkClick();
      }
    });
    // All lookups read from the same source view, so the order of binding does not matter.
    target.earnExtraCashBackTitle = Utils.findRequiredViewAsType(source, R.id.earnExtraCashBackTitle, "field 'earnExtraCashBackTitle'", TranslationTextView.class);
  }
}
