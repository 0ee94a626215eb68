/*
 * Binds the reward unlock list item layout. inflate builds the layout under the parent without
 * attaching it, optionally adds it, and then passes it to bind. bind looks up five required child
 * views by ID in a fixed order. If all of them exist, it returns an object holding them along with
 * the ConstraintLayout root. The first lookup that returns null stops the search and throws an
 * exception that names that ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RewardCatalogueV2ListingUnlockItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageArrow;

  public final AppCompatImageView imageBgGiftBottom;

  public final AppCompatImageView imageBgGiftTop;

  public final AppCompatImageView imageGift;

  public final TranslationTextView rewardUnlockTitleText;

  private RewardCatalogueV2ListingUnlockItemBinding(ConstraintLayout rootView, AppCompatImageView imageArrow,
      AppCompatImageView imageBgGiftBottom, AppCompatImageView imageBgGiftTop,
      AppCompatImageView imageGift, TranslationTextView rewardUnlockTitleText) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageBgGiftBottom = imageBgGiftBottom;
    this.imageBgGiftTop = imageBgGiftTop;
    this.imageGift = imageGift;
    this.rewardUnlockTitleText = rewardUnlockTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RewardCatalogueV2ListingUnlockItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_catalogue_v2_listing_unlock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardCatalogueV2ListingUnlockItemBinding bind(View rootView) {
    // Holds the ID of the current lookup, so that after a break the error message can name the
    // view that was missing.
    int id;
    // Each null result breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below, and the later lookups are not attempted.
    missingId: {
      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageBgGiftBottom;
      AppCompatImageView imageBgGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBgGiftBottom == null) {
        break missingId;
      }

      id = R.id.imageBgGiftTop;
      AppCompatImageView imageBgGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (imageBgGiftTop == null) {
        break missingId;
      }

      id = R.id.imageGift;
      AppCompatImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.rewardUnlockTitleText;
      TranslationTextView rewardUnlockTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rewardUnlockTitleText == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout and throws a
      // ClassCastException if it is not.
      return new RewardCatalogueV2ListingUnlockItemBinding((ConstraintLayout) rootView, imageArrow, imageBgGiftBottom,
          imageBgGiftTop, imageGift, rewardUnlockTitleText);
    }
    // getResourceName turns the numeric ID of the first missing view into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
