/*
 * Binds the offer row's twelve views into the view holder's fields and clears them again. The
 * constructor looks up each view in the row by ID. unbind drops the holder reference and then
 * nulls every field, so the holder no longer holds the row's views. One instance serves one holder
 * and can be unbound only once.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class OfferCashBackAdapter$OfferCashBackAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private OfferCashBackAdapter.OfferCashBackAdapterViewHolder target;

  public OfferCashBackAdapter$OfferCashBackAdapterViewHolder_ViewBinding(
      OfferCashBackAdapter.OfferCashBackAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, so a layout
    // change that drops or retypes one of these views fails as soon as the holder is created, not
    // on first use.
    target.cashAndPointOffersLayout = Utils.findRequiredViewAsType(source, R.id.cashAndPointOffersLayout, "field 'cashAndPointOffersLayout'", ConstraintLayout.class);
    target.cashBackOfferImage = Utils.findRequiredViewAsType(source, R.id.cashBackOfferListItemProductImage, "field 'cashBackOfferImage'", ImageView.class);
    target.cashBackOfferTitle = Utils.findRequiredViewAsType(source, R.id.cashbackOfferListItemTitleText, "field 'cashBackOfferTitle'", HtmlTextView.class);
    target.cashBackOfferDetailButton = Utils.findRequiredViewAsType(source, R.id.cashBackOfferDetailButton, "field 'cashBackOfferDetailButton'", AppCompatImageView.class);
    // Here and in the title lookup above, the ID names differ from the field names:
    // cashOffersLayout fills cashBackOffersLayout, and cashbackOfferListItemTitleText fills
    // cashBackOfferTitle.
    target.cashBackOffersLayout = Utils.findRequiredViewAsType(source, R.id.cashOffersLayout, "field 'cashBackOffersLayout'", CardView.class);
    target.cashBackOfferImageLarge = Utils.findRequiredViewAsType(source, R.id.cashBackOfferListItemProductImageLarge, "field 'cashBackOfferImageLarge'", ImageView.class);
    target.readyToScanButton = Utils.findRequiredViewAsType(source, R.id.readyToScanButton, "field 'readyToScanButton'", ButtonCentered.class);
    target.moreInfoOnScanLinkButton = Utils.findRequiredViewAsType(source, R.id.moreInfoOnScanLinkButton, "field 'moreInfoOnScanLinkButton'", UnderlineTextView.class);
    target.bottomTextLayout = Utils.findRequiredViewAsType(source, R.id.bottomTextLayout, "field 'bottomTextLayout'", LinearLayout.class);
    target.bottomIconImage = Utils.findRequiredViewAsType(source, R.id.bottomIconImage, "field 'bottomIconImage'", ImageView.class);
    target.bottomLabelTextView = Utils.findRequiredViewAsType(source, R.id.bottomLabelTextView, "field 'bottomLabelTextView'", TranslationTextView.class);
    target.bottomBoldLabelTextView = Utils.findRequiredViewAsType(source, R.id.bottomBoldLabelTextView, "field 'bottomBoldLabelTextView'", TranslationTextView.class);
  }

  @Override
  public void unbind() {
    OfferCashBackAdapter.OfferCashBackAdapterViewHolder target = this.target;
    // Clearing the reference first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.cashAndPointOffersLayout = null;
    target.cashBackOfferImage = null;
    target.cashBackOfferTitle = null;
    target.cashBackOfferDetailButton = null;
    target.cashBackOffersLayout = null;
    target.cashBackOfferImageLarge = null;
    target.readyToScanButton = null;
    target.moreInfoOnScanLinkButton = null;
    target.bottomTextLayout = null;
    target.bottomIconImage = null;
    target.bottomLabelTextView = null;
    target.bottomBoldLabelTextView = null;
  }
}
