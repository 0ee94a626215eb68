package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_parenting_v3_home. The screen's sections are child fragments, so no child view is bound.
 */
public final class FragmentParentingV3HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentParentingV3HomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingV3HomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentParentingV3HomeBinding((ConstraintLayout) rootView);
  }
}
