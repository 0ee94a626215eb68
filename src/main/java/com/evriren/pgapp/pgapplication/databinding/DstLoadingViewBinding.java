/*
 * Holds the Lottie animation, bottom curve image and title text of a loading layout whose root is
 * a ConstraintLayout. bind finds the three children in order and stops at the first missing one,
 * throwing with that id's resource name. Otherwise it builds the binding around the cast root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class DstLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView bottomWhiteCurve;

  @NonNull
  public final TranslationTextView titleTextView;

  private DstLoadingViewBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView bottomWhiteCurve,
      @NonNull TranslationTextView titleTextView) {
    this.root = root;
    this.animationView = animationView;
    this.bottomWhiteCurve = bottomWhiteCurve;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DstLoadingViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomWhiteCurve;
      AppCompatImageView bottomWhiteCurve = ViewBindings.findChildViewById(rootView, id);
      if (bottomWhiteCurve == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DstLoadingViewBinding((ConstraintLayout) rootView, animationView,
          bottomWhiteCurve, titleTextView);
    }
    // Reached only by a break. For example, if bottomWhiteCurve is absent, animationView was
    // already found but id now names bottomWhiteCurve, and titleTextView is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
