/*
 * Wraps a header view whose root is a ConstraintLayout, with two required children (an image and a
 * text view), so callers reach them as fields instead of repeated lookups. bind finds each child
 * by resource id under the given root, and the root itself serves as both getRoot and the
 * container field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class GroupNameHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView arrowDirection;

  public final AppCompatTextView groupName;

  public final ConstraintLayout container;

  private GroupNameHeaderBinding(ConstraintLayout rootView, AppCompatImageView arrowDirection,
      AppCompatTextView groupName, ConstraintLayout container) {
    this.rootView = rootView;
    this.arrowDirection = arrowDirection;
    this.groupName = groupName;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GroupNameHeaderBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves
    // the first missing child's id for the error message. For example, if arrowDirection is found
    // but groupName is not, the exception names groupName.
    missingId: {
      id = R.id.arrowDirection;
      AppCompatImageView arrowDirection = ViewBindings.findChildViewById(rootView, id);
      if (arrowDirection == null) {
        break missingId;
      }

      id = R.id.groupName;
      AppCompatTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new GroupNameHeaderBinding((ConstraintLayout) rootView, arrowDirection, groupName,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
