/*
 * Wraps the prenatal baby selector item layout so callers get typed references to its card root,
 * name and date texts, doodle image and button instead of looking each one up by ID. inflate
 * builds the layout from its resource and passes the new root to bind. bind resolves the four
 * children in a fixed order, casts the root to CardView and stores everything in final fields. A
 * caller with a view that is already inflated can call bind directly. In either path a missing
 * child ends in a NullPointerException naming its ID, and no binding is returned.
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

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class BabySelectorPrenatalItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslationButton babyHasArrivedLink;

  @NonNull
  public final TranslationTextView prenatalBabyDate;

  @NonNull
  public final AppCompatImageView prenatalBabyDoodle;

  @NonNull
  public final TranslationTextView prenatalBabyName;

  private BabySelectorPrenatalItemBinding(@NonNull CardView rootView,
      @NonNull TranslationButton babyHasArrivedLink,
      @NonNull TranslationTextView prenatalBabyDate,
      @NonNull AppCompatImageView prenatalBabyDoodle,
      @NonNull TranslationTextView prenatalBabyName) {
    this.rootView = rootView;
    this.babyHasArrivedLink = babyHasArrivedLink;
    this.prenatalBabyDate = prenatalBabyDate;
    this.prenatalBabyDoodle = prenatalBabyDoodle;
    this.prenatalBabyName = prenatalBabyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BabySelectorPrenatalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for it
    // without adding the view. Adding happens only below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.baby_selector_prenatal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabySelectorPrenatalItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // findChildViewById searches the root's descendants, not the root itself, and returns null if
    // the root is not a ViewGroup.
    missingId: {
      id = R.id.babyHasArrivedLink;
      TranslationButton babyHasArrivedLink = ViewBindings.findChildViewById(rootView, id);
      if (babyHasArrivedLink == null) {
        break missingId;
      }

      // The field is prenatalBabyDate but the layout ID ends in TextView, so a search by field
      // name will not find this ID in the layout.
      id = R.id.prenatalBabyDateTextView;
      TranslationTextView prenatalBabyDate = ViewBindings.findChildViewById(rootView, id);
      if (prenatalBabyDate == null) {
        break missingId;
      }

      id = R.id.prenatalBabyDoodleImageView;
      AppCompatImageView prenatalBabyDoodle = ViewBindings.findChildViewById(rootView, id);
      if (prenatalBabyDoodle == null) {
        break missingId;
      }

      id = R.id.prenatalBabyNameTextView;
      TranslationTextView prenatalBabyName = ViewBindings.findChildViewById(rootView, id);
      if (prenatalBabyName == null) {
        break missingId;
      }

      return new BabySelectorPrenatalItemBinding((CardView) rootView, babyHasArrivedLink,
          prenatalBabyDate, prenatalBabyDoodle, prenatalBabyName);
    }
    // If the link is present but the date view is absent, id still holds the date view's ID here.
    // getResourceName then returns the package:type/entry form, so the message ends in
    // "id/prenatalBabyDateTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
