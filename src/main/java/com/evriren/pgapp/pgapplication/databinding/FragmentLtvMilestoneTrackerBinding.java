/*
 * Binds a CardView-rooted card layout: a content container, a fragment container, upper and lower
 * background images, a more-info image, a scan button, a Lottie animation covering the card and
 * two included sections. The included sections are bound recursively. bind finds each include's
 * root view, passes it to that section's own binding class, and stores the resulting binding
 * object rather than a view. A failure can therefore come from this bind or from a nested one,
 * each reporting the id it could not resolve. inflate creates the layout and always ends in bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class FragmentLtvMilestoneTrackerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardContentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView ltvLowerBackground;

  /**
   * Holds a nested binding object rather than a view. Callers reach the included section's
   * children through its fields and its root through its getRoot.
   */
  @NonNull
  public final CashCountBinding countSection;

  @NonNull
  public final LtvMilestoneTrackerBinding progressSection;

  @NonNull
  public final AppCompatImageView ltvUpperBackground;

  /**
   * The field names keep the CTA capitalisation of the ids, while the constructor parameters use
   * Cta. The constructor maps moreInfoCta and scanNowCta onto these fields.
   */
  @NonNull
  public final AppCompatImageView moreInfoCTA;

  @NonNull
  public final TranslationButton scanNowCTA;

  /**
   * Bound from R.id.wholeCardAnimationView, so the field name and the id differ by the View
   * suffix.
   */
  @NonNull
  public final LottieAnimationView wholeCardAnimation;

  private FragmentLtvMilestoneTrackerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardContentContainer,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageView ltvLowerBackground, @NonNull CashCountBinding countSection,
      @NonNull LtvMilestoneTrackerBinding progressSection,
      @NonNull AppCompatImageView ltvUpperBackground, @NonNull AppCompatImageView moreInfoCta,
      @NonNull TranslationButton scanNowCta, @NonNull LottieAnimationView wholeCardAnimation) {
    this.rootView = rootView;
    this.cardContentContainer = cardContentContainer;
    this.fragmentContainer = fragmentContainer;
    this.ltvLowerBackground = ltvLowerBackground;
    this.countSection = countSection;
    this.progressSection = progressSection;
    this.ltvUpperBackground = ltvUpperBackground;
    this.moreInfoCTA = moreInfoCta;
    this.scanNowCTA = scanNowCta;
    this.wholeCardAnimation = wholeCardAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLtvMilestoneTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CardView itself, which bind casts. The parent
    // only contributes layout params, and addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ltv_milestone_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLtvMilestoneTrackerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cardContentContainer;
      ConstraintLayout cardContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ltvLowerBackground;
      AppCompatImageView ltvLowerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ltvLowerBackground == null) {
        break missingId;
      }

      // The included sections use snake_case ids and map to differently named fields. This id
      // fills countSection through CashCountBinding; the next fills progressSection through
      // LtvMilestoneTrackerBinding.
      id = R.id.ltv_milestone_tracker_count_section;
      View ltvMilestoneTrackerCountSection = ViewBindings.findChildViewById(rootView, id);
      if (ltvMilestoneTrackerCountSection == null) {
        break missingId;
      }
      CashCountBinding binding_countSection = CashCountBinding.bind(ltvMilestoneTrackerCountSection);

      id = R.id.ltv_milestone_tracker_progress_section;
      View ltvMilestoneTrackerProgressSection = ViewBindings.findChildViewById(rootView, id);
      if (ltvMilestoneTrackerProgressSection == null) {
        break missingId;
      }
      // LtvMilestoneTrackerBinding.bind throws its own NullPointerException if one of its children
      // is missing, naming that inner id. In that case the outer lookups after this point never
      // run.
      LtvMilestoneTrackerBinding binding_progressSection = LtvMilestoneTrackerBinding.bind(ltvMilestoneTrackerProgressSection);

      id = R.id.ltvUpperBackground;
      AppCompatImageView ltvUpperBackground = ViewBindings.findChildViewById(rootView, id);
      if (ltvUpperBackground == null) {
        break missingId;
      }

      id = R.id.moreInfoCTA;
      AppCompatImageView moreInfoCta = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoCta == null) {
        break missingId;
      }

      id = R.id.scanNowCTA;
      TranslationButton scanNowCta = ViewBindings.findChildViewById(rootView, id);
      if (scanNowCta == null) {
        break missingId;
      }

      id = R.id.wholeCardAnimationView;
      LottieAnimationView wholeCardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (wholeCardAnimation == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast to CardView still throws
      // ClassCastException if bind was given a root of another type.
      return new FragmentLtvMilestoneTrackerBinding((CardView) rootView, cardContentContainer,
          fragmentContainer, ltvLowerBackground, binding_countSection, binding_progressSection,
          ltvUpperBackground, moreInfoCta, scanNowCta, wholeCardAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
