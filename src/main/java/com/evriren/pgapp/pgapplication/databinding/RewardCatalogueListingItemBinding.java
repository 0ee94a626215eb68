/*
 * Maps a reward_catalogue_listing_item view tree onto nine typed, required child views: two
 * images, several text views, a price and an out-of-stock group. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves the ids one at a time in a fixed order and
 * either returns the finished binding or throws an exception that names the first missing id. No
 * field changes after construction.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class RewardCatalogueListingItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView coinImage;

  public final AppCompatTextView currencySymbolTextView;

  public final AppCompatTextView outOfStockButton;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references;
   * here it is found by id like any other child.
   */
  public final Group outOfStockGroup;

  public final TranslationTextView price;

  public final ShapeableImageView rewardImage;

  public final AppCompatTextView rewardImageTagText;

  public final AppCompatTextView rewardTitleText;

  public final AppCompatTextView rewardTypeText;

  private RewardCatalogueListingItemBinding(ConstraintLayout rootView, AppCompatImageView coinImage,
      AppCompatTextView currencySymbolTextView, AppCompatTextView outOfStockButton,
      Group outOfStockGroup, TranslationTextView price, ShapeableImageView rewardImage,
      AppCompatTextView rewardImageTagText, AppCompatTextView rewardTitleText,
      AppCompatTextView rewardTypeText) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.currencySymbolTextView = currencySymbolTextView;
    this.outOfStockButton = outOfStockButton;
    this.outOfStockGroup = outOfStockGroup;
    this.price = price;
    this.rewardImage = rewardImage;
    this.rewardImageTagText = rewardImageTagText;
    this.rewardTitleText = rewardTitleText;
    this.rewardTypeText = rewardTypeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater only so the root gets layout params from it, and attaching
   * happens separately; attachToParent true with a null parent throws at addView.
   */
  public static RewardCatalogueListingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_catalogue_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in declaration order, from coinImage to rewardTypeText. For example, if
   * price is absent, id is R.id.price when the block is left, the four later views are never
   * searched, and the thrown message names price.
   */
  public static RewardCatalogueListingItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      AppCompatTextView currencySymbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      id = R.id.outOfStockButton;
      AppCompatTextView outOfStockButton = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockButton == null) {
        break missingId;
      }

      id = R.id.outOfStockGroup;
      Group outOfStockGroup = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockGroup == null) {
        break missingId;
      }

      id = R.id.price;
      TranslationTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      // ShapeableImageView comes from the Material components library; a view with this id but of
      // another class throws ClassCastException at this assignment.
      ShapeableImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardImageTagText;
      AppCompatTextView rewardImageTagText = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageTagText == null) {
        break missingId;
      }

      id = R.id.rewardTitleText;
      AppCompatTextView rewardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleText == null) {
        break missingId;
      }

      id = R.id.rewardTypeText;
      AppCompatTextView rewardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeText == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root of the wrong type is
      // detected after every lookup has run.
      return new RewardCatalogueListingItemBinding((ConstraintLayout) rootView, coinImage,
          currencySymbolTextView, outOfStockButton, outOfStockGroup, price, rewardImage,
          rewardImageTagText, rewardTitleText, rewardTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
