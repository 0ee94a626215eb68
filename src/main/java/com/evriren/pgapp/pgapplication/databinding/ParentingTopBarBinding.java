/*
 * Binds a layout whose root is a FrameLayout. It checks for one required CardView child and throws
 * with that child's resource name if it is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ParentingTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView dependentContainer;

  @NonNull
  public final FrameLayout parentingTopBarContainer;

  private ParentingTopBarBinding(@NonNull FrameLayout rootView,
      @NonNull CardView dependentContainer, @NonNull FrameLayout parentingTopBarContainer) {
    this.rootView = rootView;
    this.dependentContainer = dependentContainer;
    this.parentingTopBarContainer = parentingTopBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingTopBarBinding bind(@NonNull View rootView) {
    // The dependentContainer field is looked up under the id parentingTopBarDependentContainer.
    // Only this one child is checked, so no labeled break is needed.
    CardView dependentContainer = ViewBindings.findChildViewById(rootView, R.id.parentingTopBarDependentContainer);
    if (dependentContainer == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.parentingTopBarDependentContainer)));
    }

    // No lookup happens here: the container field is the root itself, so getRoot and
    // parentingTopBarContainer return the same FrameLayout.
    FrameLayout parentingTopBarContainer = (FrameLayout) rootView;
    return new ParentingTopBarBinding((FrameLayout) rootView, dependentContainer, parentingTopBarContainer);
  }
}
