/*
 * Holds typed references to the views of one reward order row whose root is a LinearLayout, so
 * adapter code can set images, prices, expiry and status text without repeated lookups. inflate
 * turns the layout resource into a view tree and hands its root to bind. bind finds each child by
 * ID in a fixed order and calls the private constructor only once all thirteen are present. The
 * first ID that is not found ends binding with a NullPointerException carrying that ID's resource
 * name.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class MyRewardsContentfulOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final LinearLayout expiryContainer;

  @NonNull
  public final TranslationTextView expiryLabelText;

  @NonNull
  public final TranslationTextView expiryText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TranslationTextView priceText;

  @NonNull
  public final ShapeableImageView rewardImage;

  @NonNull
  public final TranslationTextView rewardNameTextView;

  @NonNull
  public final TranslationTextView rewardOrderItemExpiredLabel;

  @NonNull
  public final TranslationTextView rewardOrderItemUsedLabel;

  @NonNull
  public final TranslationTextView rewardTypeText;

  @NonNull
  public final TranslationTextView transactionStatus;

  /**
   * Private, so instances come only from bind, whose checks ensure that every field passed here is
   * non-null. Every field is final and is assigned once.
   */
  private MyRewardsContentfulOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coinImage, @NonNull AppCompatTextView currencyText,
      @NonNull LinearLayout expiryContainer, @NonNull TranslationTextView expiryLabelText,
      @NonNull TranslationTextView expiryText, @NonNull LinearLayout priceLayout,
      @NonNull TranslationTextView priceText, @NonNull ShapeableImageView rewardImage,
      @NonNull TranslationTextView rewardNameTextView,
      @NonNull TranslationTextView rewardOrderItemExpiredLabel,
      @NonNull TranslationTextView rewardOrderItemUsedLabel,
      @NonNull TranslationTextView rewardTypeText,
      @NonNull TranslationTextView transactionStatus) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.currencyText = currencyText;
    this.expiryContainer = expiryContainer;
    this.expiryLabelText = expiryLabelText;
    this.expiryText = expiryText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.rewardImage = rewardImage;
    this.rewardNameTextView = rewardNameTextView;
    this.rewardOrderItemExpiredLabel = rewardOrderItemExpiredLabel;
    this.rewardOrderItemUsedLabel = rewardOrderItemUsedLabel;
    this.rewardTypeText = rewardTypeText;
    this.transactionStatus = transactionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRewardsContentfulOrderItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. The error path then
    // reports exactly the lookup that failed, not a later one.
    int id;
    // Each failed lookup breaks out to the shared error path below instead of repeating the throw.
    // The return at the end of the block is the only way out on success.
    missingId: {
      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.currencyText;
      AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.expiryContainer;
      LinearLayout expiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiryContainer == null) {
        break missingId;
      }

      id = R.id.expiryLabelText;
      TranslationTextView expiryLabelText = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabelText == null) {
        break missingId;
      }

      id = R.id.expiryText;
      TranslationTextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      // priceLayout and expiryContainer are containers themselves, yet they are found by ID like
      // the leaf views. Their own children, such as priceText, are found by searching from the
      // root, not from these containers.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TranslationTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ShapeableImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardNameTextView;
      TranslationTextView rewardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameTextView == null) {
        break missingId;
      }

      id = R.id.rewardOrderItemExpiredLabel;
      TranslationTextView rewardOrderItemExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardOrderItemExpiredLabel == null) {
        break missingId;
      }

      id = R.id.rewardOrderItemUsedLabel;
      TranslationTextView rewardOrderItemUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardOrderItemUsedLabel == null) {
        break missingId;
      }

      id = R.id.rewardTypeText;
      TranslationTextView rewardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeText == null) {
        break missingId;
      }

      // Unlike the other IDs, this resource ID is underscore-style, transaction_status, while the
      // field is transactionStatus, so a search for the field name in layout files will not find
      // this view.
      id = R.id.transaction_status;
      TranslationTextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new MyRewardsContentfulOrderItemBinding((LinearLayout) rootView, coinImage, currencyText,
          expiryContainer, expiryLabelText, expiryText, priceLayout, priceText, rewardImage,
          rewardNameTextView, rewardOrderItemExpiredLabel, rewardOrderItemUsedLabel,
          rewardTypeText, transactionStatus);
    }
    // getResourceName gives the full package:type/entry name. For example, if the first six views
    // resolve and rewardImage is missing, the message ends in :id/rewardImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyRewardsContentfulOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the row's own root. When attachToParent is
    // true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.my_rewards_contentful_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
