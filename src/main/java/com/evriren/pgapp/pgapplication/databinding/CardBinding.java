/*
 * Wraps an already inflated view whose root is a CardView and returns it from getRoot. No child
 * views are looked up, and no inflate method is provided.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** A {@link androidx.viewbinding.ViewBinding} implementation for a layout whose root is a {@link CardView}. */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the given view is not a CardView.
    return new CardBinding((CardView) rootView);
  }
}
