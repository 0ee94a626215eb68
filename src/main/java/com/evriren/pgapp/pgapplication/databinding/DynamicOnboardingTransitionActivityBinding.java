/*
 * Binds the views of the dynamic_onboarding_transition_activity layout to typed fields: a back
 * image, a Lottie animation view, a next button and two translated text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child in a fixed
 * order. If one is not found, bind throws with the resource name of the first missing id. The
 * fields are final and set only in the private constructor, so a binding stays tied to the view
 * tree it was bound to.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class DynamicOnboardingTransitionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TranslationButton nextButton;

  @NonNull
  public final TranslationTextView onboardingTransitionHeading;

  @NonNull
  public final TranslationTextView signInTextView;

  private DynamicOnboardingTransitionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TranslationButton nextButton,
      @NonNull TranslationTextView onboardingTransitionHeading,
      @NonNull TranslationTextView signInTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lottieAnimation = lottieAnimation;
    this.nextButton = nextButton;
    this.onboardingTransitionHeading = onboardingTransitionHeading;
    this.signInTextView = signInTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicOnboardingTransitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicOnboardingTransitionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the inflated root instead of the parent,
    // which bind needs; the addView below then attaches it. A true attachToParent with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dynamic_onboarding_transition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicOnboardingTransitionActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if both nextButton and signInTextView are
      // absent, id stops at R.id.nextButton and the exception names only that view.
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TranslationButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.onboardingTransitionHeading;
      TranslationTextView onboardingTransitionHeading = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTransitionHeading == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TranslationTextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      return new DynamicOnboardingTransitionActivityBinding((ConstraintLayout) rootView, backButton,
          lottieAnimation, nextButton, onboardingTransitionHeading, signInTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
