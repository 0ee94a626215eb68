/*
 * Connects the add-button row holder to its layout. The constructor finds the addDependentButton
 * view in source by id and stores it in the holder, and unbind later clears that field so the
 * holder no longer holds the view.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class OnboardingDependentAdapter$AddDependentViewHolder_ViewBinding implements Unbinder {
  private OnboardingDependentAdapter.AddDependentViewHolder target;

  public OnboardingDependentAdapter$AddDependentViewHolder_ViewBinding(
      OnboardingDependentAdapter.AddDependentViewHolder target, View source) {
    this.target = target;

    target.addDependentButton = Utils.findRequiredViewAsType(source, R.id.addDependentButton, "field 'addDependentButton'", TranslationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingDependentAdapter.AddDependentViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDependentButton = null;
  }
}
