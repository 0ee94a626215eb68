/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes five child views plus the
 * root as final fields. bind, the only factory, resolves the children by id in field order and
 * takes the root by cast. It throws a NullPointerException naming the first id it could not find,
 * so a returned binding never holds a null field and never changes afterwards.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class OfferSectionActiveFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationTextView descriptionTextView;

  public final AppCompatImageView imageDoodle;

  public final RecyclerView recyclerView;

  /**
   * The root itself, taken by cast in bind, so container and getRoot() return the same
   * ConstraintLayout.
   */
  public final ConstraintLayout container;

  public final TranslationTextView subTitleTextView;

  public final TranslationTextView titleTextView;

  /**
   * Private so that only bind builds instances, after checking each lookup for null; the body
   * stores references and nothing else.
   */
  private OfferSectionActiveFragmentBinding(ConstraintLayout rootView,
      TranslationTextView descriptionTextView, AppCompatImageView imageDoodle,
      RecyclerView recyclerView, ConstraintLayout container, TranslationTextView subTitleTextView,
      TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageDoodle = imageDoodle;
    this.recyclerView = recyclerView;
    this.container = container;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfferSectionActiveFragmentBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labelled block keeps the
    // failing id for the message.
    int id;
    missingId: {
      // Lookups follow this order, so if descriptionTextView and titleTextView are both missing,
      // the error names descriptionTextView.
      id = R.id.descriptionTextView;
      TranslationTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageDoodle;
      AppCompatImageView imageDoodle = ViewBindings.findChildViewById(rootView, id);
      if (imageDoodle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root of another type throws
      // ClassCastException before the subtitle and title lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      TranslationTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the root is passed both as the private
      // root and as container.
      return new OfferSectionActiveFragmentBinding((ConstraintLayout) rootView, descriptionTextView,
          imageDoodle, recyclerView, container, subTitleTextView, titleTextView);
    }
    // Only a break reaches this line. getResourceName converts the stored numeric id into the
    // resource name that the thrown message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
