/*
 * Binds one retailer list item: a CardView root holding a chevron image, a translated placeholder
 * text and a retailer image. inflate creates the item layout under a parent and passes the new
 * root to bind. bind resolves the three children in order, then returns a binding or throws naming
 * the first missing id. bind can also be called on its own for an existing item view, as long as
 * its root is a CardView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RetailerListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TranslationTextView placeHolderText;

  @NonNull
  public final AppCompatImageView retailerImage;

  private RetailerListItemLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatImageView chevron,
      @NonNull TranslationTextView placeHolderText,
      @NonNull AppCompatImageView retailerImage) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.placeHolderText = placeHolderText;
    this.retailerImage = retailerImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build layout params for the card, but attachToRoot stays
    // false so the card itself is returned. The card is added to parent only when attachToParent
    // is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.retailer_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailerListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.placeHolderText;
      TranslationTextView placeHolderText = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderText == null) {
        break missingId;
      }

      id = R.id.retailerImage;
      AppCompatImageView retailerImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast makes a root that is not a
      // CardView throw ClassCastException.
      return new RetailerListItemLayoutBinding((CardView) rootView, chevron, placeHolderText,
          retailerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
