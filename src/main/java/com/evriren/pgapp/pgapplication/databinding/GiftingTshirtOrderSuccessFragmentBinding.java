/*
 * Wraps an inflated success layout rooted at a ConstraintLayout. It gives typed fields for a close
 * button, two images, a button and a title. bind checks the five ids in field order inside a
 * labelled block and breaks to a shared throw on the first null. The private constructor only
 * stores what bind found, so the fields are never reassigned after construction.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds the success dialog layout. All five child views are required, and bind either returns a
 * fully populated binding or throws.
 */
public final class GiftingTshirtOrderSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton closeIcon;

  @NonNull
  public final AppCompatImageView doodleImage;

  @NonNull
  public final TranslationButton gotItButton;

  @NonNull
  public final TranslationTextView successTitle;

  @NonNull
  public final AppCompatImageView tshirtImageView;

  /**
   * doodleImage and tshirtImageView are both AppCompatImageView. Swapping these two arguments
   * compiles but binds each field to the other image.
   */
  private GiftingTshirtOrderSuccessFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton closeIcon, @NonNull AppCompatImageView doodleImage,
      @NonNull TranslationButton gotItButton, @NonNull TranslationTextView successTitle,
      @NonNull AppCompatImageView tshirtImageView) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.doodleImage = doodleImage;
    this.gotItButton = gotItButton;
    this.successTitle = successTitle;
    this.tshirtImageView = tshirtImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast when the binding was built.
    return root;
  }

  @NonNull
  public static GiftingTshirtOrderSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries it out to the throw. For example, if
    // doodleImage is absent, the closeIcon already found is discarded, id equals R.id.doodleImage,
    // and the three later ids are never looked up.
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.doodleImage;
      AppCompatImageView doodleImage = ViewBindings.findChildViewById(rootView, id);
      if (doodleImage == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      TranslationButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TranslationTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.tshirtImageView;
      AppCompatImageView tshirtImageView = ViewBindings.findChildViewById(rootView, id);
      if (tshirtImageView == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found.
      return new GiftingTshirtOrderSuccessFragmentBinding((ConstraintLayout) rootView, closeIcon, doodleImage,
          gotItButton, successTitle, tshirtImageView);
    }
    // getResourceName gives the package-qualified name in the form package:type/entry, so the
    // message identifies the view unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for a missing child. A wrong root class instead fails earlier
    // with ClassCastException at the constructor call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
