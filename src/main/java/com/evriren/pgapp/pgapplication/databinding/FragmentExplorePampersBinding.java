/*
 * Binds a small explore section whose root is a ConstraintLayout and collects three required
 * children through nested presence checks instead of separate breaks. bind is the only entry
 * point, and a missing child ends in a NullPointerException that names its resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentExplorePampersBinding implements ViewBinding {
  private final ConstraintLayout rootLayout_;

  public final LinearLayout exploreSectionContentLayout;

  public final AppCompatImageView heartIcon;

  public final AppCompatImageView nextIcon;

  /**
   * Refers to the same root object as rootLayout_ and exposes it publicly under this name; getRoot
   * returns the private field.
   */
  public final ConstraintLayout rootLayout;

  private FragmentExplorePampersBinding(ConstraintLayout rootView,
      LinearLayout exploreSectionContentLayout, AppCompatImageView heartIcon,
      AppCompatImageView nextIcon, ConstraintLayout container) {
    this.rootLayout_ = rootView;
    this.exploreSectionContentLayout = exploreSectionContentLayout;
    this.heartIcon = heartIcon;
    this.nextIcon = nextIcon;
    this.rootLayout = container;
  }

  /**
   * Each if runs only when the previous lookup succeeded. When one fails, control falls out of
   * every enclosing if and the block, with id still holding that lookup's ID; for example, a
   * missing heartIcon leaves id at R.id.heartIcon.
   */
  public static FragmentExplorePampersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.exploreSectionContentLayout;
      LinearLayout exploreSectionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreSectionContentLayout != null) {
        id = R.id.heartIcon;
        AppCompatImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
        if (heartIcon != null) {
          id = R.id.nextIcon;
          AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
          if (nextIcon != null) {
            // A cast of the root itself, not a lookup, so it never reports a missing ID; a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new FragmentExplorePampersBinding((ConstraintLayout) rootView, exploreSectionContentLayout,
                heartIcon, nextIcon, container);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout_;
  }

}
