/*
 * Wraps an already inflated view as a typed LinearLayout root, and bind does nothing more than
 * check for null and cast.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_parenting_v3_home. The screen's sections are child fragments, so no child view is bound.
 */
public final class FragmentParentingV3HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentParentingV3HomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingV3HomeBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentParentingV3HomeBinding((LinearLayout) rootView);
  }
}
