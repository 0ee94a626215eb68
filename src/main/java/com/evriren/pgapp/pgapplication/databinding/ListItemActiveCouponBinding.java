/*
 * Wraps one coupon list item whose root is a CardView and keeps typed references to its four child
 * views, so callers need not look them up again. Callers either call inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they already hold. bind resolves the
 * children in a fixed order and builds the holder only when all of them are found. Otherwise it
 * throws a NullPointerException that names the first missing ID.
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

public final class ListItemActiveCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslationTextView expiryTextView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView seeAllRewardsButton;

  @NonNull
  public final TranslationTextView titleTextView;

  private ListItemActiveCouponBinding(@NonNull CardView rootView,
      @NonNull TranslationTextView expiryTextView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView seeAllRewardsButton,
      @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.expiryTextView = expiryTextView;
    this.image = image;
    this.seeAllRewardsButton = seeAllRewardsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActiveCouponBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so after a break it still names the view that was
    // absent. For example, if image is missing, the message is built from com.pg.daos.R.id.image,
    // which comes from a different R class than the other three IDs.
    int id;
    missingId: {
      id = R.id.expiryTextView;
      TranslationTextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.seeAllRewardsButton;
      AppCompatImageView seeAllRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllRewardsButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all four
      // children were found.
      return new ListItemActiveCouponBinding((CardView) rootView, expiryTextView, image,
          seeAllRewardsButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemActiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done by the next
    // step. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_active_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
