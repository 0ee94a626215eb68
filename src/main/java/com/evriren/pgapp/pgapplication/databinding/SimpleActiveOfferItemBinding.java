/*
 * Binds an item layout rooted at a CardView with an expiry TranslationTextView, a
 * TranslationButton and two image views. inflate creates the view, optionally adds it to a parent
 * and passes it to bind, which resolves the four children in order or throws naming the first
 * missing ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class SimpleActiveOfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslationTextView expiryDateTextView;

  @NonNull
  public final TranslationButton scanNowButton;

  /**
   * A separate image view from simpleOffersImageView; both must be present in the layout for bind
   * to succeed.
   */
  @NonNull
  public final AppCompatImageView simpleOfferPlaceHolderImageView;

  @NonNull
  public final AppCompatImageView simpleOffersImageView;

  private SimpleActiveOfferItemBinding(@NonNull CardView rootView,
      @NonNull TranslationTextView expiryDateTextView, @NonNull TranslationButton scanNowButton,
      @NonNull AppCompatImageView simpleOfferPlaceHolderImageView,
      @NonNull AppCompatImageView simpleOffersImageView) {
    this.rootView = rootView;
    this.expiryDateTextView = expiryDateTextView;
    this.scanNowButton = scanNowButton;
    this.simpleOfferPlaceHolderImageView = simpleOfferPlaceHolderImageView;
    this.simpleOffersImageView = simpleOffersImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleActiveOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the CardView itself rather than
    // the parent, which bind requires; the parent argument still supplies layout parameters.
    View root = inflater.inflate(R.layout.simple_active_offer_item, parent, false);
    // Attachment is done by hand when requested, after inflation, so the same view that gets bound
    // ends up inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleActiveOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so when one returns null the break leaves that ID for the
    // message built after the block.
    missingId: {
      id = R.id.expiryDateTextView;
      TranslationTextView expiryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTextView == null) {
        break missingId;
      }

      id = R.id.scanNowButton;
      TranslationButton scanNowButton = ViewBindings.findChildViewById(rootView, id);
      if (scanNowButton == null) {
        break missingId;
      }

      id = R.id.simpleOfferPlaceHolderImageView;
      AppCompatImageView simpleOfferPlaceHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (simpleOfferPlaceHolderImageView == null) {
        break missingId;
      }

      id = R.id.simpleOffersImageView;
      AppCompatImageView simpleOffersImageView = ViewBindings.findChildViewById(rootView, id);
      if (simpleOffersImageView == null) {
        break missingId;
      }

      // The cast to CardView occurs only after all four children resolve; a different root type
      // throws ClassCastException.
      return new SimpleActiveOfferItemBinding((CardView) rootView, expiryDateTextView, scanNowButton,
          simpleOfferPlaceHolderImageView, simpleOffersImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
