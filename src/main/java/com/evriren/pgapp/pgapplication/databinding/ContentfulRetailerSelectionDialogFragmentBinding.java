/*
 * Binds a retailer selection dialog under a ConstraintLayout root: a container with its text, a
 * close button, a NestedScrollView and a RecyclerView of retailers. Five of the six view fields
 * come from id lookups in bind. contentLayout is the root itself, so it and getRoot return one
 * object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ContentfulRetailerSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chooseRetailerContainer;

  @NonNull
  public final TranslationTextView chooseRetailerText;

  @NonNull
  public final AppCompatImageButton closeIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView retailersRecyclerView;

  private ContentfulRetailerSelectionDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chooseRetailerContainer,
      @NonNull TranslationTextView chooseRetailerText, @NonNull AppCompatImageButton closeIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView retailersRecyclerView) {
    this.rootView = rootView;
    this.chooseRetailerContainer = chooseRetailerContainer;
    this.chooseRetailerText = chooseRetailerText;
    this.closeIcon = closeIcon;
    this.nestedScrollView = nestedScrollView;
    this.contentLayout = contentLayout;
    this.retailersRecyclerView = retailersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentfulRetailerSelectionDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseRetailerContainer;
      LinearLayoutCompat chooseRetailerContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseRetailerContainer == null) {
        break missingId;
      }

      id = R.id.chooseRetailerText;
      TranslationTextView chooseRetailerText = ViewBindings.findChildViewById(rootView, id);
      if (chooseRetailerText == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so a lookup could not return the
      // root, and the root is used directly instead. This cast runs before the
      // retailersRecyclerView lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if that child is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.retailersRecyclerView;
      RecyclerView retailersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (retailersRecyclerView == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already stored as contentLayout.
      return new ContentfulRetailerSelectionDialogFragmentBinding((ConstraintLayout) rootView, chooseRetailerContainer,
          chooseRetailerText, closeIcon, nestedScrollView, contentLayout, retailersRecyclerView);
    }
    // Reached only by a break. id then names the first of the five lookups that returned null; for
    // example, it names closeIcon when the first two were found and closeIcon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
