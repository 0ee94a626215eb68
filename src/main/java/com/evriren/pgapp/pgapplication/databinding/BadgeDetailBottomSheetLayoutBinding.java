/*
 * Wraps an inflated bottom-sheet layout whose root is a ConstraintLayout and gives typed access to
 * its heading, body text, image, close icon and call-to-action button. The static bind method is
 * the only way to get an instance. It looks each child up by resource id in a fixed order, then
 * either passes all five views to the private constructor or throws, naming the first id it could
 * not find. getRoot returns the same view that was passed to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class BadgeDetailBottomSheetLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationTextView bodyDescription;

  public final AppCompatImageView crossButton;

  public final TranslationButton cta;

  public final TranslationTextView heading;

  public final AppCompatImageView image;

  private BadgeDetailBottomSheetLayoutBinding(ConstraintLayout rootView, TranslationTextView bodyDescription,
      AppCompatImageView crossButton, TranslationButton cta, TranslationTextView heading,
      AppCompatImageView image) {
    this.rootView = rootView;
    this.bodyDescription = bodyDescription;
    this.crossButton = crossButton;
    this.cta = cta;
    this.heading = heading;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id in the shared local, so the code after the labelled block can
   * name whichever view was absent. The search stops at the first miss, so when two views are
   * missing only the earlier one in this order is reported.
   */
  public static BadgeDetailBottomSheetLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bodyDescription;
      TranslationTextView bodyDescription = ViewBindings.findChildViewById(rootView, id);
      if (bodyDescription == null) {
        break missingId;
      }

      id = R.id.crossButton;
      AppCompatImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.cta;
      TranslationButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.heading;
      TranslationTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other four, so this lookup
      // depends on that resource rather than one declared alongside the rest.
      id = com.pg.daos.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new BadgeDetailBottomSheetLayoutBinding((ConstraintLayout) rootView, bodyDescription, crossButton, cta,
          heading, image);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
