/*
 * Connects the dependent-row holder to its layout. The constructor finds the childBirthdayPicker
 * view in source by id as a ChildBirthdayDisplayView and stores it in the holder, and unbind
 * clears that field again.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.ChildBirthdayDisplayView;
import com.pg.clubpampers.android.pl.R;

public class OnboardingDependentAdapter$DependentViewHolder_ViewBinding implements Unbinder {
  private OnboardingDependentAdapter.DependentViewHolder target;

  public OnboardingDependentAdapter$DependentViewHolder_ViewBinding(
      OnboardingDependentAdapter.DependentViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the id is missing from source or the view has another type, so the row
    // layout must contain this view.
    target.childBirthdayPicker = Utils.findRequiredViewAsType(source, R.id.childBirthdayPicker, "field 'childBirthdayPicker'", ChildBirthdayDisplayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingDependentAdapter.DependentViewHolder target = this.target;
    // Releasing twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childBirthdayPicker = null;
  }
}
