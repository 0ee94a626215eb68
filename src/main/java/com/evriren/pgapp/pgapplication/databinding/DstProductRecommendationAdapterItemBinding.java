/*
 * Binds one recommendation item layout so callers read seven typed view fields instead of
 * repeating ID lookups. inflate builds the item view and always hands it to bind, which resolves
 * each child by ID into a final field. bind returns the binding only when every child is found;
 * otherwise it throws a NullPointerException naming the first missing ID. getRoot returns the
 * LinearLayout root that holds the whole item.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class DstProductRecommendationAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView buyNowCTA;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final CardView dstProductRecommendationCardView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final UnderlineTextView productNameText;

  @NonNull
  public final UnderlineTextView productNameGuideline;

  @NonNull
  public final TranslationTextView recommendationTagText;

  /**
   * The productName and recommendationTag parameters are stored as productNameText and
   * recommendationTagText, matching the layout IDs productName and recommendationTag that bind
   * looks up.
   */
  private DstProductRecommendationAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView buyNowCTA, @NonNull ConstraintLayout cardViewLayout,
      @NonNull CardView dstProductRecommendationCardView, @NonNull AppCompatImageView productImage,
      @NonNull UnderlineTextView productName, @NonNull UnderlineTextView productNameGuideline,
      @NonNull TranslationTextView recommendationTag) {
    this.rootView = rootView;
    this.buyNowCTA = buyNowCTA;
    this.cardViewLayout = cardViewLayout;
    this.dstProductRecommendationCardView = dstProductRecommendationCardView;
    this.productImage = productImage;
    this.productNameText = productName;
    this.productNameGuideline = productNameGuideline;
    this.recommendationTagText = recommendationTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When parent is given, the inflater uses it only to build the root's layout parameters, and the
   * view is attached by addView afterwards. This happens only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static DstProductRecommendationAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself rather than parent, which is the
    // view bind must search and cast.
    View root = inflater.inflate(R.layout.dst_product_recommendation_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from buyNowCTA down to recommendationTag, and the first null result decides the
   * reported ID. The root must be a LinearLayout, or the final cast throws after every lookup has
   * passed.
   */
  @NonNull
  public static DstProductRecommendationAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyNowCTA;
      TranslationTextView buyNowCTA = ViewBindings.findChildViewById(rootView, id);
      if (buyNowCTA == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.dstProductRecommendationCardView;
      CardView dstProductRecommendationCardView = ViewBindings.findChildViewById(rootView, id);
      if (dstProductRecommendationCardView == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The view found under this ID is exposed as productNameText, so a rename in the layout must
      // keep this ID.
      id = R.id.productName;
      UnderlineTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productNameGuideline;
      UnderlineTextView productNameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (productNameGuideline == null) {
        break missingId;
      }

      // This view is exposed as recommendationTagText; with only this child missing, id still
      // holds R.id.recommendationTag at the break and the message names it.
      id = R.id.recommendationTag;
      TranslationTextView recommendationTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTag == null) {
        break missingId;
      }

      return new DstProductRecommendationAdapterItemBinding((LinearLayout) rootView, buyNowCTA,
          cardViewLayout, dstProductRecommendationCardView, productImage, productName,
          productNameGuideline, recommendationTag);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
