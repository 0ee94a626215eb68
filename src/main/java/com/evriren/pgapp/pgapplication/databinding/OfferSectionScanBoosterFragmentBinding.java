/*
 * Binds the scan-booster offer section layout. bind resolves the description, icon, plus sign,
 * list and title views under the given root in that order and hands them, with the root, to the
 * private constructor; getRoot returns that root. A lookup that finds nothing ends binding with a
 * NullPointerException naming the missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class OfferSectionScanBoosterFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final TextView plusSignText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root view itself under a second name; bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TranslationTextView titleTextView;

  private OfferSectionScanBoosterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView descriptionTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull TextView plusSignText, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.plusSignText = plusSignText;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferSectionScanBoosterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TranslationTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.plusSignText;
      TextView plusSignText = ViewBindings.findChildViewById(rootView, id);
      if (plusSignText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // NullPointerException used for missing children.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new OfferSectionScanBoosterFragmentBinding((ConstraintLayout) rootView, descriptionTextView,
          iconImageView, plusSignText, recyclerView, rootLayout, titleTextView);
    }
    // id is the last value assigned before the break, so the name printed is that of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
