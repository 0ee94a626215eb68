/*
 * Wraps a layout made of one text view, so bind does no child lookups and only checks and casts
 * the given view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the only view, so subHeaderText and getRoot() return the same object.
 */
public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView subHeaderText;

  private SingleTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView subHeaderText) {
    this.rootView = rootView;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts unchanged and produce a binding whose
    // NonNull fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the view is an AppCompatTextView or one of its
    // subclasses.
    AppCompatTextView subHeaderText = (AppCompatTextView) rootView;

    return new SingleTextBinding((AppCompatTextView) rootView, subHeaderText);
  }
}
