/*
 * Binds a layout rooted at a ConstraintLayout that holds two TranslationButtons, two image views
 * and a LottieAnimationView. Callers can inflate it through a one-argument overload that leaves
 * the view detached, through a three-argument form that may attach it to a parent, or they can
 * bind an existing view. Both inflate paths end in bind. bind resolves the five children in order
 * and throws with the first ID it cannot find.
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
import com.pg.clubpampers.android.pl.R;

public final class RegistrationOnboardingPreselectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton iAmAMemberButton;

  @NonNull
  public final TranslationButton illJoinButton;

  @NonNull
  public final AppCompatImageView footerTopImageView;

  @NonNull
  public final LottieAnimationView onboardingPreselectorLottieAnimationView;

  @NonNull
  public final AppCompatImageView onboardingPreselectorPampersLogo;

  /**
   * Parameter names keep the capitalised form of the layout IDs while the fields start lowercase;
   * the assignments below map one to the other.
   */
  private RegistrationOnboardingPreselectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton IAmAMemberButton, @NonNull TranslationButton IllJoinButton,
      @NonNull AppCompatImageView footerTopImageView,
      @NonNull LottieAnimationView onboardingPreselectorLottieAnimationView,
      @NonNull AppCompatImageView onboardingPreselectorPampersLogo) {
    this.rootView = rootView;
    this.iAmAMemberButton = IAmAMemberButton;
    this.illJoinButton = IllJoinButton;
    this.footerTopImageView = footerTopImageView;
    this.onboardingPreselectorLottieAnimationView = onboardingPreselectorLottieAnimationView;
    this.onboardingPreselectorPampersLogo = onboardingPreselectorPampersLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationOnboardingPreselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without parent layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationOnboardingPreselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root for bind; a
    // true attachToParent instead adds it through addView after inflation.
    View root = inflater.inflate(R.layout.registration_onboarding_preselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationOnboardingPreselectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing child's ID in place for the
    // error message built after the block.
    missingId: {
      id = R.id.IAmAMemberButton;
      TranslationButton IAmAMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (IAmAMemberButton == null) {
        break missingId;
      }

      id = R.id.IllJoinButton;
      TranslationButton IllJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (IllJoinButton == null) {
        break missingId;
      }

      id = R.id.footerTopImageView;
      AppCompatImageView footerTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerTopImageView == null) {
        break missingId;
      }

      id = R.id.onboardingPreselectorLottieAnimationView;
      LottieAnimationView onboardingPreselectorLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPreselectorLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.onboardingPreselectorPampersLogo;
      AppCompatImageView onboardingPreselectorPampersLogo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPreselectorPampersLogo == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after every child is found; a root of another type throws
      // ClassCastException here instead of the missing-ID error.
      return new RegistrationOnboardingPreselectorBinding((ConstraintLayout) rootView,
          IAmAMemberButton, IllJoinButton, footerTopImageView, onboardingPreselectorLottieAnimationView, onboardingPreselectorPampersLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
