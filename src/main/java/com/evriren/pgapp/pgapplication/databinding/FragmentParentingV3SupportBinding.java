/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout with two Lottie
 * animations, a headline, an HTML content text, a frame and a bottom view. The static bind method
 * is the only way to build an instance. It looks each required child up by id in a fixed order,
 * then either passes all six to the private constructor or throws an exception naming the first
 * one not found. getRoot hands back the root view that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3SupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomViewForFrame;

  @NonNull
  public final LottieAnimationView flowerAnimation;

  @NonNull
  public final TranslationTextView headlineText;

  @NonNull
  public final LottieAnimationView heartAnimation;

  @NonNull
  public final HtmlTextView supportContentText;

  @NonNull
  public final ConstraintLayout supportFrame;

  private FragmentParentingV3SupportBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull LottieAnimationView flowerAnimation, @NonNull TranslationTextView headlineText,
      @NonNull LottieAnimationView heartAnimation, @NonNull HtmlTextView supportContentText,
      @NonNull ConstraintLayout supportFrame) {
    this.rootView = rootView;
    // The public field is bottomViewForFrame while the constructor parameter is bottomView; the
    // view is found under id bottomViewForFrame and kept as a plain View.
    this.bottomViewForFrame = bottomView;
    this.flowerAnimation = flowerAnimation;
    this.headlineText = headlineText;
    this.heartAnimation = heartAnimation;
    this.supportContentText = supportContentText;
    this.supportFrame = supportFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingV3SupportBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a step breaks out of the missingId block, the
    // id of the view that was not found is still here for the message below.
    int id;
    missingId: {
      id = R.id.bottomViewForFrame;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The id is flowerAnimationView although the field is flowerAnimation; heartAnimationView
      // below differs from its field name in the same way.
      id = R.id.flowerAnimationView;
      LottieAnimationView flowerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flowerAnimation == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TranslationTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.heartAnimationView;
      LottieAnimationView heartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (heartAnimation == null) {
        break missingId;
      }

      id = R.id.supportContentText;
      HtmlTextView supportContentText = ViewBindings.findChildViewById(rootView, id);
      if (supportContentText == null) {
        break missingId;
      }

      id = R.id.supportFrame;
      ConstraintLayout supportFrame = ViewBindings.findChildViewById(rootView, id);
      if (supportFrame == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a root of
      // another type throws ClassCastException here, not the NullPointerException below.
      return new FragmentParentingV3SupportBinding((ConstraintLayout) rootView, bottomView, flowerAnimation,
          headlineText, heartAnimation, supportContentText, supportFrame);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing headline gives
    // a message ending in id/headlineText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
