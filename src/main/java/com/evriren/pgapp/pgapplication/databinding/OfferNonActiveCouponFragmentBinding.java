/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes an image view, a recycler
 * view, a text view and the root itself as final fields. bind resolves three children by id and
 * throws a NullPointerException naming the first missing one.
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

public final class OfferNonActiveCouponFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  private final ConstraintLayout rootView_;

  public final AppCompatImageView bottomView;

  public final RecyclerView recyclerView;

  /**
   * A public field named rootView, filled from the constructor's container argument. bind passes
   * the root cast to ConstraintLayout, so this field equals getRoot().
   */
  public final ConstraintLayout rootView;

  public final TranslationTextView titleTextView;

  private OfferNonActiveCouponFragmentBinding(ConstraintLayout rootView, AppCompatImageView bottomView,
      RecyclerView recyclerView, ConstraintLayout container, TranslationTextView titleTextView) {
    this.rootView_ = rootView;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.rootView = container;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static OfferNonActiveCouponFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      AppCompatImageView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a root of another type throws ClassCastException
      // before the titleTextView lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root goes in twice, once as the private
      // root and once as the public container.
      return new OfferNonActiveCouponFragmentBinding((ConstraintLayout) rootView, bottomView, recyclerView,
          container, titleTextView);
    }
    // A break lands here with the failing id still held, so the message names the first view found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
