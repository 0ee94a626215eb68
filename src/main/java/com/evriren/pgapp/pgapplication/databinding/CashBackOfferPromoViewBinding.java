/*
 * Binds the cash-back promo layout and holds typed references to its two images and two translated
 * text views. inflate inflates the layout and hands the result to bind. bind builds the binding
 * only when every child lookup succeeds and otherwise throws.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashBackOfferPromoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgPromo;

  @NonNull
  public final TranslationTextView tvPromoTitle;

  @NonNull
  public final TranslationTextView tvSubtitle;

  private CashBackOfferPromoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgPromo,
      @NonNull TranslationTextView tvPromoTitle, @NonNull TranslationTextView tvSubtitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgPromo = imgPromo;
    this.tvPromoTitle = tvPromoTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the view that was passed to bind, typed as the ConstraintLayout it was cast to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackOfferPromoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. Any
    // attaching happens on the next lines, and bind therefore always receives the promo view
    // itself.
    View root = inflater.inflate(R.layout.cash_back_offer_promo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackOfferPromoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if imgBackground exists but imgPromo does not, the block exits
    // with id equal to R.id.imgPromo and skips the later lookups.
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPromo;
      AppCompatImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TranslationTextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TranslationTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The lookups above search only below the root, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CashBackOfferPromoViewBinding((ConstraintLayout) rootView, imgBackground, imgPromo,
          tvPromoTitle, tvSubtitle);
    }
    // Reached only through a break, and converts the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
