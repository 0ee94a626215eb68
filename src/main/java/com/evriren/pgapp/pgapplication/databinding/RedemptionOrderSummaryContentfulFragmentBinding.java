/*
 * Wraps an already inflated order summary layout in typed, final references, so callers reach its
 * views without their own findViewById calls. The static bind factory searches below the given
 * root for each required id in a fixed order. It builds nested bindings for the two included
 * sub-layouts as it goes, then passes everything to the private constructor in one positional
 * call. An absent id stops the search and ends in a NullPointerException naming that id, so a
 * half-filled binding is never returned. Once built, the object only hands out the references it
 * stores, and getRoot returns the view that was passed to bind, cast to LinearLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds the order summary's 25 views under a LinearLayout root. headerView and shippingBoxLayout
 * are exposed as nested bindings, not as views.
 */
public final class RedemptionOrderSummaryContentfulFragmentBinding implements ViewBinding {
  /**
   * Set from the argument of bind through a cast, so it is the very view the caller supplied. If
   * that view is not a LinearLayout, the cast throws ClassCastException only after all 25 lookups
   * have already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationButton addAddressButton;

  @NonNull
  public final TranslationTextView addressFullNameTextView;

  @NonNull
  public final TranslationTextView addressLineTextView;

  @NonNull
  public final AppCompatImageView coinImage;

  @NonNull
  public final TranslationTextView currencyText;

  @NonNull
  public final TranslationTextView deliveryLabelTextView;

  @NonNull
  public final ConstraintLayout deliverySummaryContainer;

  @NonNull
  public final LinearLayout editAddressLayout;

  @NonNull
  public final HeaderPointFieldBinding headerView;

  @NonNull
  public final FrameLayout itemOrderedFrameLayout;

  @NonNull
  public final LinearLayout nameContainerLayout;

  @NonNull
  public final TranslationTextView orderLabelTextView;

  @NonNull
  public final TranslationButton placeOrderButton;

  @NonNull
  public final TranslationTextView priceText;

  /**
   * A ConstraintLayout Group gives the views it references its own visibility, so hiding this
   * Group hides that set of views together. Which views those are is decided in the layout, not
   * here.
   */
  @NonNull
  public final Group retailerContainer;

  @NonNull
  public final AppCompatImageView retailerImage;

  @NonNull
  public final TranslationTextView retailerLabel;

  @NonNull
  public final TranslationTextView retailerText;

  @NonNull
  public final ShapeableImageView rewardImage;

  @NonNull
  public final TranslationTextView rewardNameTextView;

  /**
   * Unlike the neighbouring labels this is typed AppCompatTextView, so the view at this id need
   * not be a TranslationTextView.
   */
  @NonNull
  public final AppCompatTextView rewardTypeText;

  @NonNull
  public final ShippingBoxBinding shippingBoxLayout;

  @NonNull
  public final TranslationTextView summaryEcouponTextView;

  @NonNull
  public final AppCompatImageView tabImageView;

  @NonNull
  public final TranslationTextView zipCodeCityTextView;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share the
   * TranslationTextView type, so a swap still compiles but wires text into the wrong view.
   */
  private RedemptionOrderSummaryContentfulFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationButton addAddressButton,
      @NonNull TranslationTextView addressFullNameTextView,
      @NonNull TranslationTextView addressLineTextView, @NonNull AppCompatImageView coinImage,
      @NonNull TranslationTextView currencyText,
      @NonNull TranslationTextView deliveryLabelTextView,
      @NonNull ConstraintLayout deliverySummaryContainer,
      @NonNull LinearLayout editAddressLayout,
      @NonNull HeaderPointFieldBinding headerView,
      @NonNull FrameLayout itemOrderedFrameLayout,
      @NonNull LinearLayout nameContainerLayout,
      @NonNull TranslationTextView orderLabelTextView,
      @NonNull TranslationButton placeOrderButton, @NonNull TranslationTextView priceText,
      @NonNull Group retailerContainer, @NonNull AppCompatImageView retailerImage,
      @NonNull TranslationTextView retailerLabel, @NonNull TranslationTextView retailerText,
      @NonNull ShapeableImageView rewardImage, @NonNull TranslationTextView rewardNameTextView,
      @NonNull AppCompatTextView rewardTypeText, @NonNull ShippingBoxBinding shippingBoxLayout,
      @NonNull TranslationTextView summaryEcouponTextView, @NonNull AppCompatImageView tabImageView,
      @NonNull TranslationTextView zipCodeCityTextView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressFullNameTextView = addressFullNameTextView;
    this.addressLineTextView = addressLineTextView;
    this.coinImage = coinImage;
    this.currencyText = currencyText;
    this.deliveryLabelTextView = deliveryLabelTextView;
    this.deliverySummaryContainer = deliverySummaryContainer;
    this.editAddressLayout = editAddressLayout;
    // Receives the nested binding object created in bind, so the header's child views are reached
    // as headerView's own fields.
    this.headerView = headerView;
    this.itemOrderedFrameLayout = itemOrderedFrameLayout;
    this.nameContainerLayout = nameContainerLayout;
    this.orderLabelTextView = orderLabelTextView;
    this.placeOrderButton = placeOrderButton;
    this.priceText = priceText;
    this.retailerContainer = retailerContainer;
    this.retailerImage = retailerImage;
    this.retailerLabel = retailerLabel;
    this.retailerText = retailerText;
    this.rewardImage = rewardImage;
    this.rewardNameTextView = rewardNameTextView;
    this.rewardTypeText = rewardTypeText;
    // Like headerView, this holds a nested binding, not the included view itself.
    this.shippingBoxLayout = shippingBoxLayout;
    this.summaryEcouponTextView = summaryEcouponTextView;
    this.tabImageView = tabImageView;
    this.zipCodeCityTextView = zipCodeCityTextView;
  }

  /**
   * The covariant LinearLayout return type narrows ViewBinding.getRoot, which is declared to
   * return View, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only views below rootView are searched, so rootView's own id plays no part in the matching.
   * Each call repeats all 25 tree searches, so keeping the returned object avoids redoing them.
   */
  @NonNull
  public static RedemptionOrderSummaryContentfulFragmentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so a break leaves it pointing at the failed one. With
    // both addAddressButton and coinImage absent, the first check breaks and id stays
    // R.id.addAddressButton, so coinImage is never searched.
    int id;
    // All 25 lookups are required. Any null breaks out with id set to that view, so a layout
    // lacking even one of them cannot be bound.
    missingId: {
      // Lookups run in alphabetical order of field name rather than screen position. This order
      // decides which id is reported when several are missing.
      id = R.id.addAddressButton;
      // findChildViewById's generic result is cast to the variable's type here. A view of another
      // class under this id therefore fails with ClassCastException instead of reaching the
      // missing-view message.
      TranslationButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.addressFullNameTextView;
      TranslationTextView addressFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressFullNameTextView == null) {
        break missingId;
      }

      id = R.id.addressLineTextView;
      TranslationTextView addressLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTextView == null) {
        break missingId;
      }

      id = R.id.coinImage;
      AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TranslationTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.deliveryLabelTextView;
      TranslationTextView deliveryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabelTextView == null) {
        break missingId;
      }

      id = R.id.deliverySummaryContainer;
      ConstraintLayout deliverySummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliverySummaryContainer == null) {
        break missingId;
      }

      id = R.id.editAddressLayout;
      LinearLayout editAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAddressLayout == null) {
        break missingId;
      }

      // Fetched as a plain View because it is then handed to HeaderPointFieldBinding.bind, which
      // resolves that layout's own children.
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      // Breaking here also skips HeaderPointFieldBinding.bind, so that method is never given a
      // null view.
      if (headerView == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. A failure inside it is therefore reported
      // ahead of any missing view further down the list.
      HeaderPointFieldBinding binding_headerView = HeaderPointFieldBinding.bind(headerView);

      id = R.id.itemOrderedFrameLayout;
      FrameLayout itemOrderedFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderedFrameLayout == null) {
        break missingId;
      }

      id = R.id.nameContainerLayout;
      LinearLayout nameContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameContainerLayout == null) {
        break missingId;
      }

      id = R.id.orderLabelTextView;
      TranslationTextView orderLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderLabelTextView == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      TranslationButton placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.priceText;
      TranslationTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // retailerContainer is a ConstraintLayout Group, a View rather than a parent of the retailer
      // views. It still must exist under rootView with this id.
      id = R.id.retailerContainer;
      Group retailerContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailerContainer == null) {
        break missingId;
      }

      id = R.id.retailerImage;
      AppCompatImageView retailerImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerImage == null) {
        break missingId;
      }

      id = R.id.retailerLabel;
      TranslationTextView retailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (retailerLabel == null) {
        break missingId;
      }

      id = R.id.retailerText;
      TranslationTextView retailerText = ViewBindings.findChildViewById(rootView, id);
      if (retailerText == null) {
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

      id = R.id.rewardTypeText;
      AppCompatTextView rewardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rewardTypeText == null) {
        break missingId;
      }

      // Same pattern as headerView: the raw view is found first, then wrapped. Callers reach its
      // children only through the shippingBoxLayout binding.
      id = R.id.shippingBoxLayout;
      View shippingBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingBoxLayout == null) {
        break missingId;
      }
      // This is the 22nd required view. Its nested bind runs before summaryEcouponTextView,
      // tabImageView and zipCodeCityTextView are checked, so if one of those is missing, the
      // shippingBox binding just built is discarded.
      ShippingBoxBinding binding_shippingBoxLayout = ShippingBoxBinding.bind(shippingBoxLayout);

      id = R.id.summaryEcouponTextView;
      TranslationTextView summaryEcouponTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryEcouponTextView == null) {
        break missingId;
      }

      id = R.id.tabImageView;
      AppCompatImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.zipCodeCityTextView;
      TranslationTextView zipCodeCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeCityTextView == null) {
        // Passing this check means all 25 lookups and both nested binds have completed, so the
        // constructor below receives no null argument.
        break missingId;
      }

      // The nested bindings are passed here, not the raw header and shipping views, in the
      // constructor's parameter order.
      return new RedemptionOrderSummaryContentfulFragmentBinding((LinearLayout) rootView, addAddressButton,
          addressFullNameTextView, addressLineTextView, coinImage, currencyText,
          deliveryLabelTextView, deliverySummaryContainer, editAddressLayout, binding_headerView,
          itemOrderedFrameLayout, nameContainerLayout, orderLabelTextView, placeOrderButton,
          priceText, retailerContainer, retailerImage, retailerLabel, retailerText, rewardImage,
          rewardNameTextView, rewardTypeText, binding_shippingBoxLayout, summaryEcouponTextView,
          tabImageView, zipCodeCityTextView);
    }
    // id still names the first view that was not found, reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its full resource name. If priceText were the first absent view, the
    // message would read "Missing required view with ID: <package>:id/priceText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
