/*
 * Binds a barcode viewer dialog: a barcode image, a close button, a tilt icon and a title under a
 * ConstraintLayout root. All four are required, and bind names the first missing id in a
 * NullPointerException.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barcodeImage;

  /**
   * Filled from the closeIcon id. The view with that id must be assignable to
   * AppCompatImageButton, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageView tiltIcon;

  @NonNull
  public final TranslationTextView title;

  private ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barcodeImage, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageView tiltIcon, @NonNull TranslationTextView title) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.closeButton = closeButton;
    this.tiltIcon = tiltIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.barcodeImage;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tiltIcon;
      AppCompatImageView tiltIcon = ViewBindings.findChildViewById(rootView, id);
      if (tiltIcon == null) {
        break missingId;
      }

      // The title id is taken from the com.pg.daos R class, not the imported one. That same value
      // is what getResourceName resolves if the lookup fails.
      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new ContentfulOrderDetailsBarcodeViewerDialogFragmentBinding((ConstraintLayout) rootView, barcodeImage, closeButton,
          tiltIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
