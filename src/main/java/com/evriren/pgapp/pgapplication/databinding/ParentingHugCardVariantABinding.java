/*
 * Wraps the views of the hug card layout in typed, non-null fields. inflate inflates the layout
 * without attaching it, adds it to parent only when asked, and hands the new root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

/**
 * Binds parenting_hug_card_variant_a. Its ids come from three different R classes, and each must
 * match the id the layout actually uses.
 */
public final class ParentingHugCardVariantABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView doodle;

  @NonNull
  public final AppCompatImageView forwardArrow;

  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final AppCompatTextView title;

  /**
   * container and wrapper share a type, as do doodle and forwardArrow, so swapping them compiles
   * but binds the wrong view; keep the argument order matching the call in bind.
   */
  private ParentingHugCardVariantABinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatImageView doodle, @NonNull AppCompatImageView forwardArrow,
      @NonNull ConstraintLayout wrapper, @NonNull AppCompatTextView title) {
    this.root = root;
    this.container = container;
    this.divider = divider;
    this.doodle = doodle;
    this.forwardArrow = forwardArrow;
    this.wrapper = wrapper;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParentingHugCardVariantABinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, not from the imported R.
    View root = inflater.inflate(com.pg.clubpampers.android.pl.R.layout.parenting_hug_card_variant_a,
        parent, false);
    // Inflating with attach false returns the card root itself, so bind always receives the card
    // and not parent; addView then attaches it only when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentingHugCardVariantABinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left it holds the id of the first missing
    // view, checked in the order container, divider, doodle, forwardArrow, title.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // wrapper is the root itself and needs no lookup. It is the same view as getRoot(), unlike
      // container, which is a child.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      // title resolves against com.pg.daos.R.
      id = com.pg.daos.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // By this point the wrapper cast has already succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException there, before title is looked up.
      return new ParentingHugCardVariantABinding((ConstraintLayout) rootView, container, divider, doodle,
          forwardArrow, wrapper, title);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing doodle
    // yields a message ending in id/doodle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
