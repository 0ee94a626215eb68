/*
 * Binds a reward-tracking section layout. bind walks thirteen child lookups in a fixed order
 * inside a labelled block, and the first lookup that returns null breaks out with id still set, so
 * the trailing code can name that view in a NullPointerException. When all lookups succeed, the
 * views go to the private constructor. The root is cast to ConstraintLayout and fills both
 * rootView and container. The public fields give callers typed access to the progress widgets,
 * texts, animation view and scan button, and getRoot returns the top view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedRewardTrackingSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout despite its name, so the view under R.id.cardView must be a
   * ConstraintLayout or a subclass, or bind throws ClassCastException. The CardView in this layout
   * is progressBarCardView.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final ImageView pointEarnedIcon;

  @NonNull
  public final TranslationTextView pointsInfoTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView progressBarCardView;

  @NonNull
  public final LottieAnimationView rewardLottieAnimationView;

  /**
   * The field and the id R.id.rewardProgresssScanCTA share this spelling; the lookup uses the id
   * name exactly as written.
   */
  @NonNull
  public final ButtonCentered rewardProgresssScanCTA;

  @NonNull
  public final TranslationTextView rewardStatusHeading;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TranslationTextView titleText;

  /**
   * The parameter root is stored in container; bind passes the same cast view as both rootView and
   * root.
   */
  private HomeFeedRewardTrackingSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull CircleProgressBar circleProgressBar,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView imgProduct,
      @NonNull LinearLayout loader, @NonNull ImageView pointEarnedIcon,
      @NonNull TranslationTextView pointsInfoTextView, @NonNull ProgressBar progressBar,
      @NonNull CardView progressBarCardView, @NonNull LottieAnimationView rewardLottieAnimationView,
      @NonNull ButtonCentered rewardProgresssScanCTA,
      @NonNull TranslationTextView rewardStatusHeading, @NonNull ConstraintLayout root,
      @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circleProgressBar = circleProgressBar;
    this.contentLayout = contentLayout;
    this.imgProduct = imgProduct;
    this.loader = loader;
    this.pointEarnedIcon = pointEarnedIcon;
    this.pointsInfoTextView = pointsInfoTextView;
    this.progressBar = progressBar;
    this.progressBarCardView = progressBarCardView;
    this.rewardLottieAnimationView = rewardLottieAnimationView;
    this.rewardProgresssScanCTA = rewardProgresssScanCTA;
    this.rewardStatusHeading = rewardStatusHeading;
    this.container = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with every field set or throws; it never returns with a null field.
   * The search starts at rootView's children, so rootView must be the top view of the inflated
   * layout.
   */
  @NonNull
  public static HomeFeedRewardTrackingSectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cardView;
      // Each lookup assigns into a typed local, so a view of another class under an id fails with
      // ClassCastException on that line instead of going through the missing-id path.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pointEarnedIcon;
      ImageView pointEarnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointEarnedIcon == null) {
        break missingId;
      }

      id = R.id.pointsInfoTextView;
      TranslationTextView pointsInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsInfoTextView == null) {
        break missingId;
      }

      // progressBar's id is read from com.jalvibex.library.R rather than the app's R. The view is
      // found only if that value equals the id on the ProgressBar in the inflated layout.
      id = com.jalvibex.library.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCardView;
      CardView progressBarCardView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCardView == null) {
        break missingId;
      }

      id = R.id.rewardLottieAnimationView;
      LottieAnimationView rewardLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rewardLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rewardProgresssScanCTA;
      ButtonCentered rewardProgresssScanCTA = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgresssScanCTA == null) {
        break missingId;
      }

      id = R.id.rewardStatusHeading;
      TranslationTextView rewardStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatusHeading == null) {
        break missingId;
      }

      // findChildViewById looks below the root, so container comes from a cast. A root of another
      // type throws ClassCastException here, before titleText is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // titleText is checked last. If every earlier view is present and titleText is absent, id is
      // R.id.titleText when the block exits, and the message names it.
      id = R.id.titleText;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeFeedRewardTrackingSectionBinding((ConstraintLayout) rootView, cardView, circleProgressBar,
          contentLayout, imgProduct, loader, pointEarnedIcon, pointsInfoTextView, progressBar,
          progressBarCardView, rewardLottieAnimationView, rewardProgresssScanCTA,
          rewardStatusHeading, root, titleText);
    }
    // Reached only through a break. getResourceName gives the full resource name; an id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
