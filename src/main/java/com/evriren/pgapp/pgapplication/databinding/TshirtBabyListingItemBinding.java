/*
 * Binds one baby listing item: a CardView root with a plain TextView for the birthday and a
 * TranslationTextView for the name. inflate hands the new root to bind, which fails with the first
 * missing id.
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

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class TshirtBabyListingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound from R.id.babyBirthdayTextView. The field drops the TextView suffix of the id, as
   * babyName does for R.id.babyNameTextView.
   */
  @NonNull
  public final TextView babyBirthday;

  @NonNull
  public final TranslationTextView babyName;

  private TshirtBabyListingItemBinding(@NonNull CardView rootView, @NonNull TextView babyBirthday,
      @NonNull TranslationTextView babyName) {
    this.rootView = rootView;
    this.babyBirthday = babyBirthday;
    this.babyName = babyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TshirtBabyListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card that bind expects. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tshirt_baby_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TshirtBabyListingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Birthday is checked before name, so if the item layout lacks both ids, the exception names
      // babyBirthdayTextView.
      id = R.id.babyBirthdayTextView;
      TextView babyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthday == null) {
        break missingId;
      }

      id = R.id.babyNameTextView;
      TranslationTextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      return new TshirtBabyListingItemBinding((CardView) rootView, babyBirthday, babyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
