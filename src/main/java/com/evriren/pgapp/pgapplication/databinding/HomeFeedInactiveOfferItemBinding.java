/*
 * Wraps a card layout for an inactive offer so callers reach its button, description text, expiry
 * date and nested top section through typed fields instead of repeated lookups. inflate builds the
 * layout and hands its root to bind. bind looks up each child by ID, binds the nested top view
 * through InactiveOfferTopBinding, and fails fast if any child is absent. An instance only holds
 * references and keeps no other state.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedInactiveOfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslationButton activateOfferButton;

  @NonNull
  public final TranslationTextView inactiveOfferDescription;

  @NonNull
  public final TextView inactiveOfferExpiryDate;

  /**
   * Holds a binding for the nested section rather than a raw view, so that section's own children
   * are reached through it.
   */
  @NonNull
  public final InactiveOfferTopBinding inactiveOfferTop;

  private HomeFeedInactiveOfferItemBinding(@NonNull CardView rootView,
      @NonNull TranslationButton activateOfferButton,
      @NonNull TranslationTextView inactiveOfferDescription,
      @NonNull TextView inactiveOfferExpiryDate, @NonNull InactiveOfferTopBinding inactiveOfferTop) {
    this.rootView = rootView;
    this.activateOfferButton = activateOfferButton;
    this.inactiveOfferDescription = inactiveOfferDescription;
    this.inactiveOfferExpiryDate = inactiveOfferExpiryDate;
    this.inactiveOfferTop = inactiveOfferTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedInactiveOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break out of this labeled block
    // leaves id naming the first missing view, which the exception below reports.
    missingId: {
      id = R.id.activateOfferButton;
      TranslationButton activateOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (activateOfferButton == null) {
        break missingId;
      }

      id = R.id.inactiveOfferDescription;
      TranslationTextView inactiveOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (inactiveOfferDescription == null) {
        break missingId;
      }

      id = R.id.inactiveOfferExpiryDate;
      TextView inactiveOfferExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (inactiveOfferExpiryDate == null) {
        break missingId;
      }

      id = R.id.inactiveOfferTopView;
      View inactiveOfferTopView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveOfferTopView == null) {
        break missingId;
      }
      InactiveOfferTopBinding inactiveOfferTop = InactiveOfferTopBinding.bind(inactiveOfferTopView);

      // The cast throws ClassCastException if the given root is not a CardView.
      return new HomeFeedInactiveOfferItemBinding((CardView) rootView, activateOfferButton,
          inactiveOfferDescription, inactiveOfferExpiryDate, inactiveOfferTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeFeedInactiveOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params, while the
    // view is added only when attachToParent asks for it; that addView call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_feed_inactive_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
