/*
 * Wraps a layout whose only bound view is its LinearLayout root. bind rejects null, casts the
 * given view and stores it, and getRoot returns that same view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootOnly2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RootOnly2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnly2Binding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so a null is turned into an
    // exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new RootOnly2Binding((LinearLayout) rootView);
  }
}
