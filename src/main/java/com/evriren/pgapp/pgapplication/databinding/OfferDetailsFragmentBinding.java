/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes five child views as final
 * fields: a button, two image views, an HTML text view and a nested scroll view. bind is the only
 * factory. It checks each id in turn and throws a NullPointerException naming the first one
 * absent, so a returned binding holds no null field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class OfferDetailsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationButton activateOfferButton;

  public final AppCompatImageView closeIcon;

  public final HtmlTextView offerDetailDescription;

  public final AppCompatImageView offerImageView;

  /**
   * Looked up by id like the other fields, so this scroll view is a descendant of the root, never
   * the root itself.
   */
  public final NestedScrollView parentScrollView;

  /**
   * Private so that every instance comes through bind, which has already ensured no argument is
   * null; the body only stores references.
   */
  private OfferDetailsFragmentBinding(ConstraintLayout rootView, TranslationButton activateOfferButton,
      AppCompatImageView closeIcon, HtmlTextView offerDetailDescription,
      AppCompatImageView offerImageView, NestedScrollView parentScrollView) {
    this.rootView = rootView;
    this.activateOfferButton = activateOfferButton;
    this.closeIcon = closeIcon;
    this.offerDetailDescription = offerDetailDescription;
    this.offerImageView = offerImageView;
    this.parentScrollView = parentScrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfferDetailsFragmentBinding bind(View rootView) {
    // Tracks the id of the lookup in progress, so that a break out of the labelled block leaves
    // the failing id for the error message below.
    int id;
    missingId: {
      id = R.id.activateOfferButton;
      // findChildViewById gives null when no view below the root has the id. A view of another
      // class fails with ClassCastException at this assignment instead.
      TranslationButton activateOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (activateOfferButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.offerDetailDescription;
      HtmlTextView offerDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailDescription == null) {
        break missingId;
      }

      id = R.id.offerImageView;
      AppCompatImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast only now, so a root that is
      // not a ConstraintLayout throws ClassCastException after the lookups.
      return new OfferDetailsFragmentBinding((ConstraintLayout) rootView, activateOfferButton, closeIcon,
          offerDetailDescription, offerImageView, parentScrollView);
    }
    // Only a break reaches this line. getResourceName turns the stored id into its name, for
    // example closeIcon when the button exists but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
