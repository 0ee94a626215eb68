/*
 * Binds the onboarding fragment's title, description, list and continue button by id, after the
 * parent binding has bound the base fragment's views. unbind clears these four fields and then
 * calls the parent unbind. A second call throws, because target has already been set to null.
 */
package com.evriren.pgapp.pgapplication.ui.authentication;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class OnboardingDependentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OnboardingDependentFragment target;

  @UiThread
  public OnboardingDependentFragment_ViewBinding(OnboardingDependentFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type, so the
    // fragment layout must contain all four views.
    target.onboardingDependentTitle = Utils.findRequiredViewAsType(source, R.id.onboardingDependentTitle, "field 'onboardingDependentTitle'", TranslationTextView.class);
    target.onboardingDependentRational = Utils.findRequiredViewAsType(source, R.id.onboardingDependentRational, "field 'onboardingDependentRational'", TranslationTextView.class);
    target.onboardingDependentRecyclerView = Utils.findRequiredViewAsType(source, R.id.onboardingDependentRecyclerView, "field 'onboardingDependentRecyclerView'", RecyclerView.class);
    target.onboardingDependentContinueButton = Utils.findRequiredViewAsType(source, R.id.onboardingDependentContinueButton, "field 'onboardingDependentContinueButton'", TranslationButton.class);
  }

  @Override
  public void unbind() {
    OnboardingDependentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboardingDependentTitle = null;
    target.onboardingDependentRational = null;
    target.onboardingDependentRecyclerView = null;
    target.onboardingDependentContinueButton = null;

    // The parent release comes last, after this class's own fields are cleared.
    super.unbind();
  }
}
