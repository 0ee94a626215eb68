/*
 * Gives typed access to a recommendation card and its nine child views. inflate builds the card
 * from item_homefeed_recommendation and hands it to bind, which looks each child up by id beneath
 * the card and stops at the first one absent, throwing with that view's resource name. Only after
 * all nine are found does bind cast the root and call the private constructor, so a returned
 * binding holds no null view. Every field is final and set once.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds a recommendation card whose root is a CardView rather than a ConstraintLayout, and getRoot
 * returns that CardView type.
 */
public final class ItemHomefeedRecommendationBinding implements ViewBinding {
  /**
   * The card passed to bind, kept as the root; getRoot returns this same object.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ButtonCentered buyButton;

  @NonNull
  public final AppCompatImageView cartButton;

  /**
   * A child container, not the root. doodleImage is searched for across the whole card, not inside
   * this container.
   */
  @NonNull
  public final ConstraintLayout doodleContainer;

  @NonNull
  public final AppCompatImageView doodleImage;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TranslationTextView productTypeText;

  @NonNull
  public final UnderlineTextView recommendedProductName;

  @NonNull
  public final TranslationTextView recommendedSizeText;

  @NonNull
  public final AppCompatImageView wave;

  /**
   * Four parameters share the AppCompatImageView type (cartButton, doodleImage, productImage,
   * wave), so swapping any two still compiles but binds the wrong views.
   */
  private ItemHomefeedRecommendationBinding(@NonNull CardView root, @NonNull ButtonCentered buyButton,
      @NonNull AppCompatImageView cartButton, @NonNull ConstraintLayout doodleContainer,
      @NonNull AppCompatImageView doodleImage, @NonNull AppCompatImageView productImage,
      @NonNull TranslationTextView productTypeText,
      @NonNull UnderlineTextView recommendedProductName,
      @NonNull TranslationTextView recommendedSizeText, @NonNull AppCompatImageView wave) {
    this.root = root;
    this.buyButton = buyButton;
    this.cartButton = cartButton;
    this.doodleContainer = doodleContainer;
    this.doodleImage = doodleImage;
    this.productImage = productImage;
    this.productTypeText = productTypeText;
    this.recommendedProductName = recommendedProductName;
    this.recommendedSizeText = recommendedSizeText;
    this.wave = wave;
  }

  /**
   * The covariant CardView return type lets callers use card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * parent is needed even when attachToParent is false, because it supplies the layout params.
   * With true, addView runs before bind, so a card missing a child is already attached to parent
   * when bind throws.
   */
  @NonNull
  public static ItemHomefeedRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the card itself. Passing true would return parent instead,
    // and bind would treat parent as the card.
    View root = inflater.inflate(R.layout.item_homefeed_recommendation, parent, false);
    // Attaching here rather than through the inflater keeps the value handed to bind the card in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefeedRecommendationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. For example, if buy_button and cart_button are found
    // but doodle_container is absent, the break leaves id on doodle_container and the message
    // names that view.
    int id;
    missingId: {
      // Lookups follow field order rather than layout order, so that order decides which missing
      // view is reported.
      id = R.id.buy_button;
      ButtonCentered buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cart_button;
      AppCompatImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.doodle_container;
      ConstraintLayout doodleContainer = ViewBindings.findChildViewById(rootView, id);
      if (doodleContainer == null) {
        break missingId;
      }

      id = R.id.doodle_image;
      AppCompatImageView doodleImage = ViewBindings.findChildViewById(rootView, id);
      if (doodleImage == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_type_text;
      TranslationTextView productTypeText = ViewBindings.findChildViewById(rootView, id);
      if (productTypeText == null) {
        break missingId;
      }

      id = R.id.recommended_product_name;
      UnderlineTextView recommendedProductName = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductName == null) {
        break missingId;
      }

      // The resource id mixes snake case and camel case, while the field is recommendedSizeText.
      // Error messages show the resource form.
      id = R.id.recommended_sizeText;
      TranslationTextView recommendedSizeText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSizeText == null) {
        break missingId;
      }

      id = R.id.wave;
      AppCompatImageView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a CardView.
      return new ItemHomefeedRecommendationBinding((CardView) rootView, buyButton, cartButton,
          doodleContainer, doodleImage, productImage, productTypeText, recommendedProductName,
          recommendedSizeText, wave);
    }
    // Reached only through a break. The name is resolved against the card's own resources in the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
