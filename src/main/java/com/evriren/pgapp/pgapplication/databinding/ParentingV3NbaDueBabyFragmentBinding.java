/*
 * Binds a small ConstraintLayout card with a title, a description, a doodle image and a forward
 * arrow. bind looks up the four children by id in order and stops with a NullPointerException
 * naming the first missing one. Otherwise it builds the binding with the root also stored as
 * rootLayout, and getRoot returns that root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

public final class ParentingV3NbaDueBabyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView doodle;

  @NonNull
  public final AppCompatImageView forwardArrow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView title;

  private ParentingV3NbaDueBabyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView doodle,
      @NonNull AppCompatImageView forwardArrow, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.doodle = doodle;
    this.forwardArrow = forwardArrow;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingV3NbaDueBabyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids come from three R classes: description from the imported com.evriren.pgapp.api.R,
      // doodle and forwardArrow from com.pg.clubpampers.android.pl.R, and title from
      // com.pg.daos.R. Each constant is used as-is in its lookup.
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.doodle;
      AppCompatImageView doodle = ViewBindings.findChildViewById(rootView, id);
      if (doodle == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.forwardArrow;
      AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after description,
      // doodle and forwardArrow have been found but before title is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.pg.daos.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ParentingV3NbaDueBabyFragmentBinding((ConstraintLayout) rootView, description, doodle,
          forwardArrow, rootLayout, title);
    }
    // For example, a layout lacking only title breaks out with id set to the com.pg.daos title id,
    // and getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
