/*
 * Binds a card layout's views to typed fields. bind looks up each required child by id below the
 * given root, stops at the first one missing and throws an exception naming its resource;
 * otherwise it passes every view to the private constructor. The root must be a ConstraintLayout,
 * and it fills both rootView and itemContainer, so those two fields hold one object. Callers use
 * getRoot for the top view and the public fields for its children.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedParentingSmallBnaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView arrowAnimationView;

  /**
   * Looked up under R.id.constraintLayout2, not under an id named after the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView homeFeedParentingBannerImage;

  @NonNull
  public final AppCompatButton parentingCardButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final View tempViewForAnimation;

  private HomeFeedParentingSmallBnaCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView arrowAnimationView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView homeFeedParentingBannerImage,
      @NonNull AppCompatButton parentingCardButton, @NonNull ConstraintLayout itemContainer,
      @NonNull View tempViewForAnimation) {
    this.rootView = rootView;
    this.arrowAnimationView = arrowAnimationView;
    this.constraintLayout = constraintLayout;
    this.homeFeedParentingBannerImage = homeFeedParentingBannerImage;
    this.parentingCardButton = parentingCardButton;
    this.itemContainer = itemContainer;
    this.tempViewForAnimation = tempViewForAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in a fixed order and id always holds the last id tried, so the exception names the
   * first missing view. For example, if arrowAnimationView is present and constraintLayout2 is
   * absent, the message names constraintLayout2. Each result goes into a typed local, so a view of
   * another class under one of these ids throws ClassCastException instead.
   */
  @NonNull
  public static HomeFeedParentingSmallBnaCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowAnimationView;
      LottieAnimationView arrowAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (arrowAnimationView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.homeFeedParentingBannerImage;
      AppCompatImageView homeFeedParentingBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (homeFeedParentingBannerImage == null) {
        break missingId;
      }

      id = R.id.parentingCardButton;
      AppCompatButton parentingCardButton = ViewBindings.findChildViewById(rootView, id);
      if (parentingCardButton == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root itself is reached by a cast; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.tempViewForAnimation;
      View tempViewForAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tempViewForAnimation == null) {
        break missingId;
      }

      return new HomeFeedParentingSmallBnaCardBinding((ConstraintLayout) rootView, arrowAnimationView,
          constraintLayout, homeFeedParentingBannerImage, parentingCardButton, itemContainer,
          tempViewForAnimation);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
