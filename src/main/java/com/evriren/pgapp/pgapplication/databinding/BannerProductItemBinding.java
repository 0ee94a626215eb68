/*
 * Wraps an already inflated product banner layout. The static bind method finds a buy button,
 * three price text views and an inner box container under the given root, and hands them to the
 * private constructor. A caller therefore gets either a binding whose five fields and root are all
 * present, or an exception naming the first view that was not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

public final class BannerProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCentered buyNowButton;

  @NonNull
  public final AppCompatTextView priceContent;

  @NonNull
  public final HtmlTextView priceOrigin;

  @NonNull
  public final AppCompatTextView priceTitle;

  @NonNull
  public final ConstraintLayout box;

  /**
   * Private, so bind is the only way to obtain an instance, which is what lets every field be
   * treated as non-null.
   */
  private BannerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCentered buyNowButton, @NonNull AppCompatTextView priceContent,
      @NonNull HtmlTextView priceOrigin, @NonNull AppCompatTextView priceTitle,
      @NonNull ConstraintLayout box) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.priceContent = priceContent;
    this.priceOrigin = priceOrigin;
    this.priceTitle = priceTitle;
    this.box = box;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProductItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails the labeled block is left with
    // this still set, so the exception below names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.bannerProductItemBuyNowButton;
      ButtonCentered buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.bannerProductItemPriceContent;
      AppCompatTextView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.bannerProductItemPriceOrigin;
      HtmlTextView priceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (priceOrigin == null) {
        break missingId;
      }

      id = R.id.bannerProductItemPriceTitle;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException even after all five children were found.
      return new BannerProductItemBinding((ConstraintLayout) rootView, buyNowButton, priceContent,
          priceOrigin, priceTitle, box);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
