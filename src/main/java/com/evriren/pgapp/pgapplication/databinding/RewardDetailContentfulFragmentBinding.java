/*
 * Binds an already-inflated reward detail view tree by resolving each required view by ID once and
 * keeping typed references to them. bind runs the lookups in a fixed order inside a labeled block.
 * The first view that is missing breaks out of the block, and a NullPointerException names it. The
 * views with IDs headerView and shippingBox are passed to their own binding classes, which resolve
 * the views inside them. Callers use the public fields and getRoot only after bind has returned.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardAvailabilityDateBannerView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds one reference per view of the reward detail layout, each looked up once in bind. The root
 * must be a LinearLayoutCompat. The only constructor is private and bind calls it only after every
 * lookup succeeded, so every field of an instance is non-null.
 */
public final class RewardDetailContentfulFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast to LinearLayoutCompat. It stays private so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final TranslationTextView currencyTextView;

  @NonNull
  public final TranslationButton getRewardButton;

  /**
   * Nested binding for the view with ID headerView; its views are resolved relative to that view,
   * not to this root.
   */
  @NonNull
  public final HeaderPointFieldBinding headerBinding;

  @NonNull
  public final AppCompatTextView outOfStockButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one field shows or hides them together.
   */
  @NonNull
  public final Group outOfStockGroup;

  /**
   * Typed as plain View, so any view class carrying the overlay ID satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TranslationTextView price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final RewardAvailabilityDateBannerView rewardAvailabilityDateBanner;

  @NonNull
  public final ShapeableImageView rewardBannerImage;

  @NonNull
  public final WebView rewardDetailWebView;

  @NonNull
  public final AppCompatTextView rewardDisplayName;

  @NonNull
  public final AppCompatTextView rewardDisplayType;

  @NonNull
  public final AppCompatTextView rewardErrorMessage;

  @NonNull
  public final ConstraintLayout rewardErrorMessageContainer;

  @NonNull
  public final AppCompatTextView rewardImageTagText;

  /**
   * Filled from the view whose layout ID is rewardLimitIcon, so searching the layout for this
   * field's name finds nothing.
   */
  @NonNull
  public final ImageView rewardErrorMessageIcon;

  @NonNull
  public final FrameLayout selectSizeButton;

  @NonNull
  public final TranslationButton selectSizeButtonLabel;

  /**
   * Nested binding for the view with ID shippingBox, built the same way as headerBinding.
   */
  @NonNull
  public final ShippingBoxBinding shippingBoxBinding;

  /**
   * bind passes arguments in exactly this order. Adding a view means adding a field, a parameter,
   * an assignment and a lookup in bind, all in matching positions, or values land in the wrong
   * fields.
   */
  private RewardDetailContentfulFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView coinImage, @NonNull TranslationTextView currencyText,
      @NonNull TranslationButton getRewardButton, @NonNull HeaderPointFieldBinding headerBinding,
      @NonNull AppCompatTextView outOfStockButton, @NonNull Group outOfStockGroup,
      @NonNull View overlay, @NonNull TranslationTextView price,
      @NonNull LinearLayout priceContainer,
      @NonNull RewardAvailabilityDateBannerView rewardAvailabilityDateBanner,
      @NonNull ShapeableImageView rewardBannerImage, @NonNull WebView rewardDetailWebView,
      @NonNull AppCompatTextView rewardDisplayName, @NonNull AppCompatTextView rewardDisplayType,
      @NonNull AppCompatTextView rewardErrorMessage,
      @NonNull ConstraintLayout rewardErrorMessageContainer,
      @NonNull AppCompatTextView rewardImageTagText, @NonNull ImageView rewardErrorMessageIcon,
      @NonNull FrameLayout selectSizeButton, @NonNull TranslationButton selectSizeButtonLabel,
      @NonNull ShippingBoxBinding shippingBoxBinding) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    // The local named currencyText is stored under the public name currencyTextView.
    this.currencyTextView = currencyText;
    this.getRewardButton = getRewardButton;
    this.headerBinding = headerBinding;
    this.outOfStockButton = outOfStockButton;
    this.outOfStockGroup = outOfStockGroup;
    this.overlay = overlay;
    this.price = price;
    this.priceContainer = priceContainer;
    this.rewardAvailabilityDateBanner = rewardAvailabilityDateBanner;
    this.rewardBannerImage = rewardBannerImage;
    this.rewardDetailWebView = rewardDetailWebView;
    this.rewardDisplayName = rewardDisplayName;
    this.rewardDisplayType = rewardDisplayType;
    this.rewardErrorMessage = rewardErrorMessage;
    this.rewardErrorMessageContainer = rewardErrorMessageContainer;
    this.rewardImageTagText = rewardImageTagText;
    this.rewardErrorMessageIcon = rewardErrorMessageIcon;
    this.selectSizeButton = selectSizeButton;
    this.selectSizeButtonLabel = selectSizeButtonLabel;
    this.shippingBoxBinding = shippingBoxBinding;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same instance on every call: the view originally given to bind.
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated reward detail layout. No inflate method exists here, so
   * the caller inflates it first. Failures surface as exceptions, never as a null return. Outer
   * IDs produce this method's NullPointerException, while the nested bind calls may throw their
   * own exceptions for IDs inside the included layouts.
   */
  @NonNull
  public static RewardDetailContentfulFragmentBinding bind(@NonNull View rootView) {
    // It has no initial value. Java accepts the read after the block because every break follows
    // an assignment to id.
    int id;
    // id is set before each lookup so that, after break, it still holds the ID of the view that
    // was not found.
    missingId: {
      // Lookup order decides the reported view. For example, if both coinImage and price are
      // absent, coinImage is checked first, so the message names coinImage.
      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      // The field is currencyText but the layout ID is currencyTextView. The ID must match the
      // layout, while callers use the field name.
      id = R.id.currencyTextView;
      TranslationTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.getRewardButton;
      TranslationButton getRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (getRewardButton == null) {
        break missingId;
      }

      // Found as a plain View because only the nested binding needs its concrete type and
      // children.
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Only the include root is checked here; the views inside it are left to
      // HeaderPointFieldBinding.bind.
      HeaderPointFieldBinding headerBinding = HeaderPointFieldBinding.bind(headerView);

      id = R.id.outOfStockButton;
      AppCompatTextView outOfStockButton = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockButton == null) {
        break missingId;
      }

      id = R.id.outOfStockGroup;
      // A Group is found by ID like any other view, even though it does not draw anything itself.
      Group outOfStockGroup = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockGroup == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.price;
      TranslationTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.rewardAvailabilityDateBanner;
      RewardAvailabilityDateBannerView rewardAvailabilityDateBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardAvailabilityDateBanner == null) {
        break missingId;
      }

      id = R.id.rewardBannerImage;
      ShapeableImageView rewardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardBannerImage == null) {
        break missingId;
      }

      id = R.id.rewardDetailWebView;
      // Only the reference is kept here. Loading content into the WebView is left to whoever holds
      // the binding.
      WebView rewardDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailWebView == null) {
        break missingId;
      }

      id = R.id.rewardDisplayName;
      AppCompatTextView rewardDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (rewardDisplayName == null) {
        break missingId;
      }

      id = R.id.rewardDisplayType;
      AppCompatTextView rewardDisplayType = ViewBindings.findChildViewById(rootView, id);
      if (rewardDisplayType == null) {
        break missingId;
      }

      id = R.id.rewardErrorMessage;
      AppCompatTextView rewardErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardErrorMessage == null) {
        break missingId;
      }

      id = R.id.rewardErrorMessageContainer;
      ConstraintLayout rewardErrorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardErrorMessageContainer == null) {
        break missingId;
      }

      id = R.id.rewardImageTagText;
      AppCompatTextView rewardImageTagText = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageTagText == null) {
        break missingId;
      }

      // A missing view here is reported under the rewardLimitIcon resource name, not the field
      // name rewardErrorMessageIcon.
      id = R.id.rewardLimitIcon;
      ImageView rewardErrorMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardErrorMessageIcon == null) {
        break missingId;
      }

      id = R.id.selectSizeButton;
      FrameLayout selectSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeButton == null) {
        break missingId;
      }

      id = R.id.selectSizeButtonLabel;
      TranslationButton selectSizeButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeButtonLabel == null) {
        break missingId;
      }

      // This is the last lookup. If ShippingBoxBinding.bind then throws, the root cast below has
      // not yet run.
      id = R.id.shippingBox;
      View shippingBox = ViewBindings.findChildViewById(rootView, id);
      if (shippingBox == null) {
        break missingId;
      }
      ShippingBoxBinding shippingBoxBinding = ShippingBoxBinding.bind(shippingBox);

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new RewardDetailContentfulFragmentBinding((LinearLayoutCompat) rootView, coinImage, currencyText,
          getRewardButton, headerBinding, outOfStockButton, outOfStockGroup, overlay, price,
          priceContainer, rewardAvailabilityDateBanner, rewardBannerImage, rewardDetailWebView,
          rewardDisplayName, rewardDisplayType, rewardErrorMessage, rewardErrorMessageContainer,
          rewardImageTagText, rewardErrorMessageIcon, selectSizeButton, selectSizeButtonLabel,
          shippingBoxBinding);
    }
    // Reached only through break. getResourceName gives the full name in the form
    // package:id/entry, e.g. ending in id/coinImage when the coin image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees a caller never receives a partly filled
    // binding. With price missing, the message ends in id/price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
