/*
 * Binds the views of a success screen layout whose root is a ConstraintLayout, exposing each
 * required child as a non-null public field. Callers either call inflate, which inflates the
 * layout and delegates to bind, or call bind directly on an existing root view. bind looks up
 * every child by resource id in a fixed order inside one labeled block and stops at the first
 * absent view. When a view is absent it throws NullPointerException naming that id, so no
 * half-filled binding is ever built. Once built, the object only holds references and does no
 * further work.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.GrowingSizeBonusCardContainer;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.pg.clubpampers.android.pl.R;

public final class FragmentNewSizeScanningSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to rootView0, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView babyDoodle;

  @NonNull
  public final TranslationTextView babyGrowingCenterPrimaryTextView;

  @NonNull
  public final TranslationTextView babyGrowingCenterSecondaryTextView;

  @NonNull
  public final LinearLayoutCompat babyGrowingLayout;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final AppCompatImageView coinImageView;

  @NonNull
  public final TranslationTextView growWithPampers;

  @NonNull
  public final GrowingSizeBonusCardContainer growingBonusCard;

  @NonNull
  public final TranslationTextView growingSizeTopSectionSubtitleTextView;

  @NonNull
  public final TranslationTextView growingSizeTopSectionTitleTextView;

  /**
   * Both animation fields share the LottieAnimationHandler type and differ only in the id they
   * were found by.
   */
  @NonNull
  public final LottieAnimationHandler lottieAnimationView;

  @NonNull
  public final LottieAnimationHandler lottieAnimationViewConfetti;

  @NonNull
  public final ConstraintLayout pointsEarnedLayout;

  @NonNull
  public final AppCompatTextView pointsEarnedTextView;

  /**
   * The root itself cast to ConstraintLayout, not a looked-up child, so it exists whenever bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView0;

  @NonNull
  public final AppCompatImageView sunDoodle;

  @NonNull
  public final TranslationTextView youJustScoredTextView;

  /**
   * Private, so bind is the only way to build an instance; it stores references unchecked because
   * bind has already rejected every null.
   */
  private FragmentNewSizeScanningSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView babyDoodle,
      @NonNull TranslationTextView babyGrowingCenterPrimaryTextView,
      @NonNull TranslationTextView babyGrowingCenterSecondaryTextView,
      @NonNull LinearLayoutCompat babyGrowingLayout,
      @NonNull AppCompatImageButton closeImageView,
      @NonNull AppCompatImageView coinImageView, @NonNull TranslationTextView growWithPampers,
      @NonNull GrowingSizeBonusCardContainer growingBonusCard,
      @NonNull TranslationTextView growingSizeTopSectionSubtitleTextView,
      @NonNull TranslationTextView growingSizeTopSectionTitleTextView,
      @NonNull LottieAnimationHandler lottieAnimationView,
      @NonNull LottieAnimationHandler lottieAnimationViewConfetti,
      @NonNull ConstraintLayout pointsEarnedLayout,
      @NonNull AppCompatTextView pointsEarnedTextView, @NonNull ConstraintLayout rootView0,
      @NonNull AppCompatImageView sunDoodle,
      @NonNull TranslationTextView youJustScoredTextView) {
    this.rootView = rootView;
    this.babyDoodle = babyDoodle;
    this.babyGrowingCenterPrimaryTextView = babyGrowingCenterPrimaryTextView;
    this.babyGrowingCenterSecondaryTextView = babyGrowingCenterSecondaryTextView;
    this.babyGrowingLayout = babyGrowingLayout;
    this.closeImageView = closeImageView;
    this.coinImageView = coinImageView;
    this.growWithPampers = growWithPampers;
    this.growingBonusCard = growingBonusCard;
    this.growingSizeTopSectionSubtitleTextView = growingSizeTopSectionSubtitleTextView;
    this.growingSizeTopSectionTitleTextView = growingSizeTopSectionTitleTextView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationViewConfetti = lottieAnimationViewConfetti;
    this.pointsEarnedLayout = pointsEarnedLayout;
    this.pointsEarnedTextView = pointsEarnedTextView;
    this.rootView0 = rootView0;
    this.sunDoodle = sunDoodle;
    this.youJustScoredTextView = youJustScoredTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSizeScanningSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet. Attaching happens separately below only when asked.
    View root = inflater.inflate(R.layout.fragment_new_size_scanning_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewSizeScanningSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message below relies on.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, skipping the constructor
    // call entirely.
    missingId: {
      id = R.id.babyDoodle;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing with that id is found.
      AppCompatImageView babyDoodle = ViewBindings.findChildViewById(rootView, id);
      if (babyDoodle == null) {
        break missingId;
      }

      id = R.id.babyGrowingCenterPrimaryTextView;
      TranslationTextView babyGrowingCenterPrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (babyGrowingCenterPrimaryTextView == null) {
        break missingId;
      }

      id = R.id.babyGrowingCenterSecondaryTextView;
      TranslationTextView babyGrowingCenterSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (babyGrowingCenterSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.babyGrowingLayout;
      LinearLayoutCompat babyGrowingLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyGrowingLayout == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      AppCompatImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.growWithPampers;
      TranslationTextView growWithPampers = ViewBindings.findChildViewById(rootView, id);
      if (growWithPampers == null) {
        break missingId;
      }

      id = R.id.growingBonusCard;
      GrowingSizeBonusCardContainer growingBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (growingBonusCard == null) {
        break missingId;
      }

      id = R.id.growingSizeTopSectionSubtitleTextView;
      TranslationTextView growingSizeTopSectionSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (growingSizeTopSectionSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.growingSizeTopSectionTitleTextView;
      TranslationTextView growingSizeTopSectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (growingSizeTopSectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationHandler lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewConfetti;
      LottieAnimationHandler lottieAnimationViewConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewConfetti == null) {
        break missingId;
      }

      id = R.id.pointsEarnedLayout;
      ConstraintLayout pointsEarnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedLayout == null) {
        break missingId;
      }

      id = R.id.pointsEarnedTextView;
      AppCompatTextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      // Needs no lookup and cannot break out; if the root is not a ConstraintLayout the cast
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // Lookups continue after the cast, so a layout missing sunDoodle fails here with id still
      // set to R.id.sunDoodle.
      id = R.id.sunDoodle;
      AppCompatImageView sunDoodle = ViewBindings.findChildViewById(rootView, id);
      if (sunDoodle == null) {
        break missingId;
      }

      id = R.id.youJustScoredTextView;
      TranslationTextView youJustScoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (youJustScoredTextView == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as rootView0.
      return new FragmentNewSizeScanningSuccessBinding((ConstraintLayout) rootView, babyDoodle,
          babyGrowingCenterPrimaryTextView, babyGrowingCenterSecondaryTextView, babyGrowingLayout,
          closeImageView, coinImageView, growWithPampers, growingBonusCard,
          growingSizeTopSectionSubtitleTextView, growingSizeTopSectionTitleTextView,
          lottieAnimationView, lottieAnimationViewConfetti, pointsEarnedLayout, pointsEarnedTextView,
          rootView0, sunDoodle, youJustScoredTextView);
    }
    // Reached only via a break. For example, if pointsEarnedTextView is absent, id equals
    // R.id.pointsEarnedTextView, and getResourceName turns it into the readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
