/*
 * Collects the views of a registration header layout so callers can reach its logos, back button,
 * animation, progress bar, sign-in text and spacer without repeated lookups. bind searches for
 * each required child in a fixed order inside a labeled block. The first null breaks out, and the
 * code after the block throws with the name of the id that failed. The root, a ConstraintLayout,
 * is stored twice: as the private root returned by getRoot and as the public headerRootLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class DeRegistrationHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView addBabyHeaderLogo;

  public final AppCompatImageView headerBackButton;

  /**
   * Same object as rootView, because bind passes the cast root for both; it is not a separate
   * child view.
   */
  public final ConstraintLayout headerRootLayout;

  public final AppCompatImageView registrationHeaderLogo;

  public final LottieAnimationView registrationLottieView;

  public final ProgressBar registrationProgressBar;

  public final View registrationProgressBarBg;

  public final UnderlineTextView signInTextView;

  public final View topSpaceView;

  private DeRegistrationHeaderBinding(ConstraintLayout rootView, AppCompatImageView addBabyHeaderLogo,
      AppCompatImageView headerBackButton, ConstraintLayout container,
      AppCompatImageView registrationHeaderLogo, LottieAnimationView registrationLottieView,
      ProgressBar registrationProgressBar, View registrationProgressBarBg,
      UnderlineTextView signInTextView, View topSpaceView) {
    this.rootView = rootView;
    this.addBabyHeaderLogo = addBabyHeaderLogo;
    this.headerBackButton = headerBackButton;
    this.headerRootLayout = container;
    this.registrationHeaderLogo = registrationHeaderLogo;
    this.registrationLottieView = registrationLottieView;
    this.registrationProgressBar = registrationProgressBar;
    this.registrationProgressBarBg = registrationProgressBarBg;
    this.signInTextView = signInTextView;
    this.topSpaceView = topSpaceView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeRegistrationHeaderBinding bind(View rootView) {
    // id is assigned just before each lookup so that, on a break, it still holds the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.addBabyHeaderLogo;
      AppCompatImageView addBabyHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (addBabyHeaderLogo == null) {
        break missingId;
      }

      id = R.id.headerBackButton;
      AppCompatImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the given view
      // itself and searches only below it. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.registrationHeaderLogo;
      AppCompatImageView registrationHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationHeaderLogo == null) {
        break missingId;
      }

      id = R.id.registrationLottieView;
      LottieAnimationView registrationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (registrationLottieView == null) {
        break missingId;
      }

      id = R.id.registrationProgressBar;
      ProgressBar registrationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressBar == null) {
        break missingId;
      }

      id = R.id.registrationProgressBarBg;
      View registrationProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressBarBg == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      UnderlineTextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.topSpaceView;
      View topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast here repeats the one already
      // made for container.
      return new DeRegistrationHeaderBinding((ConstraintLayout) rootView, addBabyHeaderLogo,
          headerBackButton, container, registrationHeaderLogo, registrationLottieView,
          registrationProgressBar, registrationProgressBarBg, signInTextView, topSpaceView);
    }
    // For example, if registrationProgressBar is absent, the block is left with id equal to
    // R.id.registrationProgressBar. The message then carries that resource name, and
    // signInTextView and topSpaceView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
