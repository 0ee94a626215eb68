/*
 * Binds the milestone-earned card layout: a ConstraintLayout root with a card, nested containers,
 * text views for earned cash, free steps and step count, and three images. bind looks up eleven
 * children in a fixed order, each through the same break-on-null step. It builds the binding only
 * when every one is present, and otherwise throws with the resource name of the first missing id.
 * The constructor takes the views by position, so the argument list in bind must keep the
 * parameter order.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentLtvMilestoneEarnedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  /**
   * This is one of three ConstraintLayout fields besides the root. Only their ids in bind tell
   * them apart.
   */
  @NonNull
  public final ConstraintLayout detailsContainerView;

  @NonNull
  public final TranslationTextView earnedCashPrice;

  @NonNull
  public final TranslationTextView earnedCashTextView;

  @NonNull
  public final ConstraintLayout freeStepsContainerView;

  @NonNull
  public final ConstraintLayout freeStepsLayout;

  @NonNull
  public final TranslationTextView freeStepsTextView;

  @NonNull
  public final AppCompatImageView heartIcon;

  @NonNull
  public final AppCompatImageView starsImage;

  @NonNull
  public final TranslationTextView stepCountTextView;

  @NonNull
  public final AppCompatImageView yellowCheckMarkImage;

  /**
   * There are twelve parameters with repeated types: four TranslationTextView, three
   * ConstraintLayout besides the root, and three AppCompatImageView. A reordered call would still
   * compile and silently bind views to the wrong fields.
   */
  private FragmentLtvMilestoneEarnedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContainer,
      @NonNull ConstraintLayout detailsContainerView, @NonNull TranslationTextView earnedCashPrice,
      @NonNull TranslationTextView earnedCashTextView,
      @NonNull ConstraintLayout freeStepsContainerView,
      @NonNull ConstraintLayout freeStepsLayout, @NonNull TranslationTextView freeStepsTextView,
      @NonNull AppCompatImageView heartIcon, @NonNull AppCompatImageView starsImage,
      @NonNull TranslationTextView stepCountTextView,
      @NonNull AppCompatImageView yellowCheckMarkImage) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.detailsContainerView = detailsContainerView;
    this.earnedCashPrice = earnedCashPrice;
    this.earnedCashTextView = earnedCashTextView;
    this.freeStepsContainerView = freeStepsContainerView;
    this.freeStepsLayout = freeStepsLayout;
    this.freeStepsTextView = freeStepsTextView;
    this.heartIcon = heartIcon;
    this.starsImage = starsImage;
    this.stepCountTextView = stepCountTextView;
    this.yellowCheckMarkImage = yellowCheckMarkImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every child must exist for this layout; none of the eleven is optional.
   */
  @NonNull
  public static FragmentLtvMilestoneEarnedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first null breaks out, so later views are never searched
    // and only one id is reported.
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.detailsContainerView;
      ConstraintLayout detailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainerView == null) {
        break missingId;
      }

      id = R.id.earnedCashPrice;
      TranslationTextView earnedCashPrice = ViewBindings.findChildViewById(rootView, id);
      if (earnedCashPrice == null) {
        break missingId;
      }

      id = R.id.earnedCashTextView;
      TranslationTextView earnedCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedCashTextView == null) {
        break missingId;
      }

      // freeStepsContainerView and freeStepsLayout are looked up separately, so the layout must
      // provide both ids, even if one view holds the other.
      id = R.id.freeStepsContainerView;
      ConstraintLayout freeStepsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (freeStepsContainerView == null) {
        break missingId;
      }

      id = R.id.freeStepsLayout;
      ConstraintLayout freeStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeStepsLayout == null) {
        break missingId;
      }

      id = R.id.freeStepsTextView;
      TranslationTextView freeStepsTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeStepsTextView == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      AppCompatImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.starsImage;
      AppCompatImageView starsImage = ViewBindings.findChildViewById(rootView, id);
      if (starsImage == null) {
        break missingId;
      }

      id = R.id.stepCountTextView;
      TranslationTextView stepCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (stepCountTextView == null) {
        break missingId;
      }

      // This is the last of the eleven checks. Passing it means every field in the constructor
      // call below is non-null.
      id = R.id.yellowCheckMarkImage;
      AppCompatImageView yellowCheckMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (yellowCheckMarkImage == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type is reported only after every lookup has
      // succeeded.
      return new FragmentLtvMilestoneEarnedBinding((ConstraintLayout) rootView, cardContainer,
          detailsContainerView, earnedCashPrice, earnedCashTextView, freeStepsContainerView,
          freeStepsLayout, freeStepsTextView, heartIcon, starsImage, stepCountTextView,
          yellowCheckMarkImage);
    }
    // For example, with the card present but detailsContainerView absent, id is
    // detailsContainerView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
