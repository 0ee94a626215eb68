/*
 * Binds a layout with back and close image buttons whose ConstraintLayout root is also exposed as
 * container; bind requires both buttons and throws naming the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class IncludeLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton imgBack;

  public final AppCompatImageButton imgClose;

  /**
   * Same object as the root, taken by a cast in bind.
   */
  public final ConstraintLayout container;

  private IncludeLayoutBinding(ConstraintLayout rootView, AppCompatImageButton backButton,
      AppCompatImageButton closeButton, ConstraintLayout container) {
    this.rootView = rootView;
    this.imgBack = backButton;
    this.imgClose = closeButton;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * imgBack is checked before imgClose, so if both are missing the message names R.id.imgBack. The
   * root is cast only after both buttons are found. The fields have no nullness annotations, but
   * bind never stores null in them.
   */
  public static IncludeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgBack;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new IncludeLayoutBinding((ConstraintLayout) rootView, backButton, closeButton,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
