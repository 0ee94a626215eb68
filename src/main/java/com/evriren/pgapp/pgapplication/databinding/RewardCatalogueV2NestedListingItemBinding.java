/*
 * Wraps an already inflated reward listing item whose root is a ConstraintLayout and keeps typed
 * references to its nine child views. inflate creates the layout and hands it to bind, and bind
 * looks up each child by id in a fixed order. The first id that finds no view stops the lookup,
 * and bind then throws a NullPointerException naming that id. Callers read the public fields after
 * bind or inflate returns; every field is set once in the private constructor and never changes.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class RewardCatalogueV2NestedListingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatTextView currencySymbolTextView;

  @NonNull
  public final AppCompatTextView outOfStockButton;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own; setting its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group outOfStockGroup;

  @NonNull
  public final TranslationTextView price;

  @NonNull
  public final ShapeableImageView rewardImage;

  @NonNull
  public final AppCompatTextView rewardImageTagText;

  @NonNull
  public final TranslationTextView rewardTitleText;

  @NonNull
  public final AppCompatTextView rewardTypeText;

  /**
   * Only reached from bind, after all nine lookups have returned non-null views, so each field is
   * non-null.
   */
  private RewardCatalogueV2NestedListingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinImage, @NonNull AppCompatTextView currencySymbol,
      @NonNull AppCompatTextView outOfStockButton, @NonNull Group outOfStockGroup,
      @NonNull TranslationTextView price, @NonNull ShapeableImageView rewardImage,
      @NonNull AppCompatTextView rewardImageTag, @NonNull TranslationTextView rewardTitle,
      @NonNull AppCompatTextView rewardType) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.currencySymbolTextView = currencySymbol;
    this.outOfStockButton = outOfStockButton;
    this.outOfStockGroup = outOfStockGroup;
    this.price = price;
    this.rewardImage = rewardImage;
    this.rewardImageTagText = rewardImageTag;
    this.rewardTitleText = rewardTitle;
    this.rewardTypeText = rewardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only the views below rootView, not rootView itself. Each lookup returns a generic
   * type inferred from the variable it is assigned to, so a view of another class under a matching
   * id fails with ClassCastException at that assignment.
   */
  @NonNull
  public static RewardCatalogueV2NestedListingItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // The label and the local String declared after the block share a name, but labels and
    // variables live in separate namespaces in Java, so they do not clash.
    missingId: {
      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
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
      ShapeableImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardImageTagText;
      AppCompatTextView rewardImageTag = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageTag == null) {
        break missingId;
      }

      id = R.id.rewardTitleText;
      TranslationTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.rewardTypeText;
      AppCompatTextView rewardType = ViewBindings.findChildViewById(rootView, id);
      if (rewardType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // lookups have succeeded.
      return new RewardCatalogueV2NestedListingItemBinding((ConstraintLayout) rootView, coinImage, currencySymbol,
          outOfStockButton, outOfStockGroup, price, rewardImage, rewardImageTag, rewardTitle,
          rewardType);
    }
    // For example, if rewardImage is absent, id equals R.id.rewardImage when the break happens,
    // and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static RewardCatalogueV2NestedListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root. Passing true would make it return
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.reward_catalogue_v2_nested_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent at this point if requested, so a missing child
    // still throws, with the view left attached.
    return bind(root);
  }
}
