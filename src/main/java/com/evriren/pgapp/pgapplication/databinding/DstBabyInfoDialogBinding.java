/*
 * Holds the two text views and the close icon of a baby-info dialog layout. bind looks them up in
 * a fixed order and throws, naming the first id it cannot find. Only after all three are found is
 * the root cast to ConstraintLayout and the binding built.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class DstBabyInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView babyInfoDescription;

  @NonNull
  public final TranslationTextView babyInfoTitle;

  @NonNull
  public final AppCompatImageView ctaClose;

  private DstBabyInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView babyInfoDescription,
      @NonNull TranslationTextView babyInfoTitle, @NonNull AppCompatImageView ctaClose) {
    this.rootView = rootView;
    this.babyInfoDescription = babyInfoDescription;
    this.babyInfoTitle = babyInfoTitle;
    this.ctaClose = ctaClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DstBabyInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.babyInfoDescription;
      TranslationTextView babyInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoDescription == null) {
        break missingId;
      }

      id = R.id.babyInfoTitle;
      TranslationTextView babyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoTitle == null) {
        break missingId;
      }

      id = R.id.ctaClose;
      AppCompatImageView ctaClose = ViewBindings.findChildViewById(rootView, id);
      if (ctaClose == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all three children exist.
      return new DstBabyInfoDialogBinding((ConstraintLayout) rootView, babyInfoDescription, babyInfoTitle,
          ctaClose);
    }
    // For example, a layout lacking babyInfoTitle leaves the block with id set to
    // R.id.babyInfoTitle, and ctaClose is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
