/*
 * Wraps an inflated screen whose root is a ConstraintLayout and hands its fourteen child views to
 * callers as typed final fields. The static bind is the only factory. It resolves thirteen views
 * by id in field order, takes the root itself as the fourteenth, and fails fast with a
 * NullPointerException that names the first id it could not find. A returned binding holds no null
 * field and never changes afterwards, so callers only read fields and getRoot.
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

public final class NewScanSuccessNbaRewardTrackingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout, not CardView. The CardView in this binding is progressBarCardView, so
   * code that treats this field as a card must cast nothing and use the layout API.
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
   * Filled from the id rewardProgresssScanCTA, whose spelling differs from this field name.
   * Searching the layout for the field name will not find it, and renaming either side must keep
   * the pair matched in bind.
   */
  @NonNull
  public final ButtonCentered rewardProgressScanCta;

  @NonNull
  public final TranslationTextView rewardStatusHeading;

  /**
   * The root view itself, not a child; bind casts rootView into it, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TranslationTextView titleText;

  /**
   * Private so that only bind can build instances, after it has checked every view; the body just
   * stores references.
   */
  private NewScanSuccessNbaRewardTrackingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull CircleProgressBar circleProgressBar,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView imgProduct,
      @NonNull LinearLayout loader, @NonNull ImageView pointEarnedIcon,
      @NonNull TranslationTextView pointsInfoTextView, @NonNull ProgressBar progressBar,
      @NonNull CardView progressBarCardView,
      @NonNull LottieAnimationView rewardLottieAnimationView,
      @NonNull ButtonCentered rewardProgressScanCta,
      @NonNull TranslationTextView rewardStatusHeading,
      @NonNull ConstraintLayout rootContainer, @NonNull TranslationTextView titleText) {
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
    this.rewardProgressScanCta = rewardProgressScanCta;
    this.rewardStatusHeading = rewardStatusHeading;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewScanSuccessNbaRewardTrackingFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the labelled block leaves the failing id
    // here for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null when no view below the root has this id. A view of another
      // class under the id throws ClassCastException at this generic assignment instead.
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

      // This id is read from com.jalvibex.library.R, not the app's R. The layout must therefore
      // declare progressBar under the value that field holds.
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
      ButtonCentered rewardProgressScanCta = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgressScanCta == null) {
        break missingId;
      }

      id = R.id.rewardStatusHeading;
      TranslationTextView rewardStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatusHeading == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // before the titleText lookup runs.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.titleText;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null. The root is cast once more for
      // rootView, so rootView and rootContainer share one object.
      return new NewScanSuccessNbaRewardTrackingFragmentBinding((ConstraintLayout) rootView, cardView, circleProgressBar,
          contentLayout, imgProduct, loader, pointEarnedIcon, pointsInfoTextView, progressBar,
          progressBarCardView, rewardLottieAnimationView, rewardProgressScanCta,
          rewardStatusHeading, rootContainer, titleText);
    }
    // Only a break reaches this line. getResourceName converts the stored numeric id into its
    // resource name. For example, if both loader and titleText are missing, the message names
    // loader, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
