/*
 * Builds and wraps the custom snackbar content: a ConstraintLayout holding a close icon and a text
 * view. Both inflate overloads inflate the layout and pass the view to bind(). bind() finds the
 * two children and throws naming the first one missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class SnackbarCustomViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView crossButton;

  public final TextView textView;

  private SnackbarCustomViewBinding(ConstraintLayout rootView, ImageView crossButton,
      TextView textView) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the view comes back detached and the caller decides where it goes.
   */
  public static SnackbarCustomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SnackbarCustomViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied through addView afterwards. Passing true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.snackbar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SnackbarCustomViewBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.crossButton;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a ConstraintLayout fails with a
      // ClassCastException only after both children are found.
      return new SnackbarCustomViewBinding((ConstraintLayout) rootView, crossButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
