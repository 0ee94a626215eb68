/*
 * Turns an inflated carousel-page view, rooted at a ConstraintLayout, into typed references to its
 * heading, description and image. inflate creates the view and optionally attaches it before
 * calling bind, which resolves the three children in order and fails on the first one absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentOnBoardingPopupCarouselBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationTextView descriptionText;

  public final TranslationTextView headingText;

  public final ImageView itemImage;

  private FragmentOnBoardingPopupCarouselBinding(ConstraintLayout rootView,
      TranslationTextView descriptionText, TranslationTextView headingText, ImageView itemImage) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.itemImage = itemImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnBoardingPopupCarouselBinding bind(View rootView) {
    int id;
    // Every lookup stores its identifier in id before searching, so a break leaves the failing
    // identifier for the message after the block.
    missingId: {
      id = R.id.descriptionTextView;
      TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.headingTextView;
      TranslationTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new FragmentOnBoardingPopupCarouselBinding((ConstraintLayout) rootView, descriptionText,
          headingText, itemImage);
    }
    // Only a break reaches this point. If headingTextView is missing, descriptionTextView has
    // already been found and the message names the heading id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentOnBoardingPopupCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still gives it the parent's
    // layout parameters; a null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.fragment_on_boarding_popup_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
