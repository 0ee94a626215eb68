/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes seven of its child views as
 * typed public fields. The static bind method looks up each child by id in a fixed order. It
 * either builds the binding from all seven views or throws, naming the first id it could not find.
 * getRoot then returns the same view that bind was given. No other method here creates an
 * instance, so every field is set once and is non-null after construction.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class EarnMechanismOfferBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; only getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout earnMechanismOfferSectionContainer;

  @NonNull
  public final AppCompatImageView moreOptionsCTA;

  @NonNull
  public final LinearLayout myBalanceCTAContainer;

  @NonNull
  public final TranslationButton redeemNowCTA;

  @NonNull
  public final FrameLayout rewardTrackingSectionContainer;

  @NonNull
  public final TranslationButton scanNowCTA;

  @NonNull
  public final View topSpaceView;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private EarnMechanismOfferBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout earnMechanismOfferSectionContainer,
      @NonNull AppCompatImageView moreOptionsCTA, @NonNull LinearLayout myBalanceCTAContainer,
      @NonNull TranslationButton redeemNowCTA, @NonNull FrameLayout rewardTrackingSectionContainer,
      @NonNull TranslationButton scanNowCTA, @NonNull View topSpaceView) {
    this.rootView = rootView;
    this.earnMechanismOfferSectionContainer = earnMechanismOfferSectionContainer;
    this.moreOptionsCTA = moreOptionsCTA;
    this.myBalanceCTAContainer = myBalanceCTAContainer;
    this.redeemNowCTA = redeemNowCTA;
    this.rewardTrackingSectionContainer = rewardTrackingSectionContainer;
    this.scanNowCTA = scanNowCTA;
    this.topSpaceView = topSpaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException rather than returning a partial binding. A root that is not a
   * LinearLayout fails with ClassCastException, but only after all seven lookups succeed.
   */
  @NonNull
  public static EarnMechanismOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.earnMechanismOfferSectionContainer;
      FrameLayout earnMechanismOfferSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (earnMechanismOfferSectionContainer == null) {
        break missingId;
      }

      // Each lookup stores its id first, so a break leaves id pointing at the view that failed. If
      // moreOptionsCTA is absent, id still holds R.id.moreOptionsCTA and the later views are never
      // searched.
      id = R.id.moreOptionsCTA;
      AppCompatImageView moreOptionsCTA = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsCTA == null) {
        break missingId;
      }

      id = R.id.myBalanceCTAContainer;
      LinearLayout myBalanceCTAContainer = ViewBindings.findChildViewById(rootView, id);
      if (myBalanceCTAContainer == null) {
        break missingId;
      }

      id = R.id.redeemNowCTA;
      TranslationButton redeemNowCTA = ViewBindings.findChildViewById(rootView, id);
      if (redeemNowCTA == null) {
        break missingId;
      }

      id = R.id.rewardTrackingSectionContainer;
      FrameLayout rewardTrackingSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardTrackingSectionContainer == null) {
        break missingId;
      }

      id = R.id.scanNowCTA;
      TranslationButton scanNowCTA = ViewBindings.findChildViewById(rootView, id);
      if (scanNowCTA == null) {
        break missingId;
      }

      id = R.id.topSpaceView;
      View topSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceView == null) {
        break missingId;
      }

      return new EarnMechanismOfferBinding((LinearLayout) rootView,
          earnMechanismOfferSectionContainer, moreOptionsCTA, myBalanceCTAContainer, redeemNowCTA,
          rewardTrackingSectionContainer, scanNowCTA, topSpaceView);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
