/*
 * Gives typed access to the icon, divider, badge and title of a navigation bar row whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to the parent, then passes the
 * root to bind. bind finds the four children in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CustomHorizontalNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TranslationTextView newBadge;

  @NonNull
  public final TranslationTextView title;

  private CustomHorizontalNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navigationIcon, @NonNull View divider,
      @NonNull TranslationTextView newBadge, @NonNull TranslationTextView title) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.divider = divider;
    this.newBadge = newBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHorizontalNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, so bind receives the right view; adding it afterwards still honours the caller's
    // choice.
    View root = inflater.inflate(R.layout.custom_horizontal_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHorizontalNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The navigationIcon field is found under the ID appCompatImageView3, so the field name and
      // the layout ID differ.
      id = R.id.appCompatImageView3;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.new_badge;
      TranslationTextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      // This ID comes from the com.pg.daos R class, not from the R class used for the other three
      // lookups.
      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomHorizontalNavigationBarBinding((ConstraintLayout) rootView, navigationIcon, divider,
          newBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
