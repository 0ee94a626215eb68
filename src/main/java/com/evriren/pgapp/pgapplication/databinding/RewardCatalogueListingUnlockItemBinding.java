/*
 * Gives typed access to a reward-unlock list item: an arrow, two background gift images, a gift
 * image and a title text, all under a ConstraintLayout root. inflate builds the item from its
 * layout resource and passes it to bind. bind can also take a view inflated elsewhere, for example
 * by a list adapter. bind resolves all five children before constructing, so no instance exists
 * with a child missing.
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

public final class RewardCatalogueListingUnlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatImageView imageBgGiftBottom;

  @NonNull
  public final AppCompatImageView imageBgGiftTop;

  @NonNull
  public final AppCompatImageView imageGift;

  @NonNull
  public final TranslationTextView rewardUnlockTitleText;

  private RewardCatalogueListingUnlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatImageView imageBgGiftBottom,
      @NonNull AppCompatImageView imageBgGiftTop, @NonNull AppCompatImageView imageGift,
      @NonNull TranslationTextView rewardUnlockTitleText) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageBgGiftBottom = imageBgGiftBottom;
    this.imageBgGiftTop = imageBgGiftTop;
    this.imageGift = imageGift;
    this.rewardUnlockTitleText = rewardUnlockTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCatalogueListingUnlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false attaches nothing yet but lets the inflater build layout
    // params from parent; the optional addView below then attaches, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_catalogue_listing_unlock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCatalogueListingUnlockItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow, bottom background, top background, gift, title, and the
    // first null stops the search. For example, if imageGift is missing, the arrow and both
    // backgrounds were found, the title is never checked, and id stays R.id.imageGift for the
    // message.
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

      // The cast throws ClassCastException when rootView is not a ConstraintLayout; the child
      // lookups do not check the root's type.
      return new RewardCatalogueListingUnlockItemBinding((ConstraintLayout) rootView, imageArrow,
          imageBgGiftBottom, imageBgGiftTop, imageGift, rewardUnlockTitleText);
    }
    // The missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field on a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
