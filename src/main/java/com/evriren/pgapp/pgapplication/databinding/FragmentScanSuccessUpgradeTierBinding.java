/*
 * Holds typed, final references to the widgets of one inflated layout, so callers reach each child
 * through a field instead of repeated id lookups. inflate builds the view tree from
 * fragment_scan_success_upgrade_tier and passes its root to bind. bind resolves each required
 * child by id, in a fixed order, and either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find. The binding holds no state beyond these view
 * references, so it stays valid only as long as the views it points to are in use.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.evriren.pgapp.pgapplication.ui.scanning.scansuccess.tierupgrade.ScanSuccessUpgradeTierAdvantagesListView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentScanSuccessUpgradeTierBinding implements ViewBinding {
  /**
   * The top-level view of the bound layout. getRoot returns it, and it is the same object that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final AppCompatImageButton closeImageView;

  @NonNull
  public final TranslationButton letsSeeTheRewardsButton;

  @NonNull
  public final ConstraintLayout levelUpLayout;

  /**
   * Both Lottie handler fields are found by id like any other child. They appear here only because
   * the layout declares them with these ids.
   */
  @NonNull
  public final LottieAnimationHandler lottieAnimationView;

  @NonNull
  public final LottieAnimationHandler lottieAnimationViewConfetti;

  @NonNull
  public final ConstraintLayout pointsEarnedLayout;

  @NonNull
  public final TextView pointsEarnedTextView;

  @NonNull
  public final ImageView profileBigNavCoinsImageView;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ScanSuccessUpgradeTierAdvantagesListView scanSuccessUpgradeTierAdvantagesListView;

  @NonNull
  public final TranslationTextView scanSuccessUpgradeTierCongratsTextView;

  @NonNull
  public final TranslationTextView scanSuccessUpgradeTierCongratsTitleTextView;

  @NonNull
  public final UnderlineTextView scanSuccessUpgradeTierHowTieringWorksTextView;

  @NonNull
  public final TranslationTextView scanSuccessUpgradeTierLevelUpTextView;

  @NonNull
  public final TranslationTextView scanSuccessUpgradeTierLevelUpTitleTextView;

  @NonNull
  public final TranslationTextView scanSuccessUpgradeTierReachedTextView;

  @NonNull
  public final ImageView scanSuccessUpgradeTierStarImageView;

  @NonNull
  public final View scanSuccessUpgradeTierViewDivider;

  /**
   * Its id comes from the com.pg.daos R class rather than this app's R, so the layout must use
   * that shared id for the lookup to succeed.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TranslationTextView youJustScoredTextView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * The constructor only stores references and does no checks of its own.
   */
  private FragmentScanSuccessUpgradeTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundContainer, @NonNull CardView cardViewContainer,
      @NonNull AppCompatImageButton closeImageView,
      @NonNull TranslationButton letsSeeTheRewardsButton,
      @NonNull ConstraintLayout levelUpLayout,
      @NonNull LottieAnimationHandler lottieAnimationView,
      @NonNull LottieAnimationHandler lottieAnimationViewConfetti,
      @NonNull ConstraintLayout pointsEarnedLayout, @NonNull TextView pointsEarnedTextView,
      @NonNull ImageView profileBigNavCoinsImageView, @NonNull ConstraintLayout containerLayout,
      @NonNull ScanSuccessUpgradeTierAdvantagesListView scanSuccessUpgradeTierAdvantagesListView,
      @NonNull TranslationTextView scanSuccessUpgradeTierCongratsTextView,
      @NonNull TranslationTextView scanSuccessUpgradeTierCongratsTitleTextView,
      @NonNull UnderlineTextView scanSuccessUpgradeTierHowTieringWorksTextView,
      @NonNull TranslationTextView scanSuccessUpgradeTierLevelUpTextView,
      @NonNull TranslationTextView scanSuccessUpgradeTierLevelUpTitleTextView,
      @NonNull TranslationTextView scanSuccessUpgradeTierReachedTextView,
      @NonNull ImageView scanSuccessUpgradeTierStarImageView,
      @NonNull View scanSuccessUpgradeTierViewDivider, @NonNull ScrollView scrollView,
      @NonNull TranslationTextView youJustScoredTextView) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.cardViewContainer = cardViewContainer;
    this.closeImageView = closeImageView;
    this.letsSeeTheRewardsButton = letsSeeTheRewardsButton;
    this.levelUpLayout = levelUpLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationViewConfetti = lottieAnimationViewConfetti;
    this.pointsEarnedLayout = pointsEarnedLayout;
    this.pointsEarnedTextView = pointsEarnedTextView;
    this.profileBigNavCoinsImageView = profileBigNavCoinsImageView;
    this.containerLayout = containerLayout;
    this.scanSuccessUpgradeTierAdvantagesListView = scanSuccessUpgradeTierAdvantagesListView;
    this.scanSuccessUpgradeTierCongratsTextView = scanSuccessUpgradeTierCongratsTextView;
    this.scanSuccessUpgradeTierCongratsTitleTextView = scanSuccessUpgradeTierCongratsTitleTextView;
    this.scanSuccessUpgradeTierHowTieringWorksTextView = scanSuccessUpgradeTierHowTieringWorksTextView;
    this.scanSuccessUpgradeTierLevelUpTextView = scanSuccessUpgradeTierLevelUpTextView;
    this.scanSuccessUpgradeTierLevelUpTitleTextView = scanSuccessUpgradeTierLevelUpTitleTextView;
    this.scanSuccessUpgradeTierReachedTextView = scanSuccessUpgradeTierReachedTextView;
    this.scanSuccessUpgradeTierStarImageView = scanSuccessUpgradeTierStarImageView;
    this.scanSuccessUpgradeTierViewDivider = scanSuccessUpgradeTierViewDivider;
    this.scrollView = scrollView;
    this.youJustScoredTextView = youJustScoredTextView;
  }

  /**
   * Returns the root ConstraintLayout that a fragment or activity would use as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every required id. A root of another
   * type fails with a ClassCastException at the casts below. Any absent child makes the method
   * throw instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentScanSuccessUpgradeTierBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. When a lookup returns null and control breaks
    // out, it is the id of the missing view, which the error message after the block then uses.
    int id;
    // Labelled block used as an early exit. Each failed lookup breaks out of it, skipping the
    // remaining lookups and the return, and lands on the code that reports the missing id.
    missingId: {
      id = R.id.backgroundContainer;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no match exists. Every lookup below follows the same assign, find, check-null
      // pattern.
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageButton closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.letsSeeTheRewardsButton;
      TranslationButton letsSeeTheRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (letsSeeTheRewardsButton == null) {
        break missingId;
      }

      id = R.id.levelUpLayout;
      ConstraintLayout levelUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLayout == null) {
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
      TextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      id = R.id.profileBigNavCoinsImageView;
      ImageView profileBigNavCoinsImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileBigNavCoinsImageView == null) {
        break missingId;
      }

      // The root is cast directly instead of being found by id, so this step cannot fail through a
      // null check. It throws only if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.scanSuccessUpgradeTierAdvantagesListView;
      ScanSuccessUpgradeTierAdvantagesListView scanSuccessUpgradeTierAdvantagesListView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierAdvantagesListView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierCongratsTextView;
      TranslationTextView scanSuccessUpgradeTierCongratsTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierCongratsTextView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierCongratsTitleTextView;
      TranslationTextView scanSuccessUpgradeTierCongratsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierCongratsTitleTextView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierHowTieringWorksTextView;
      UnderlineTextView scanSuccessUpgradeTierHowTieringWorksTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierHowTieringWorksTextView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierLevelUpTextView;
      TranslationTextView scanSuccessUpgradeTierLevelUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierLevelUpTextView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierLevelUpTitleTextView;
      TranslationTextView scanSuccessUpgradeTierLevelUpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierLevelUpTitleTextView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierReachedTextView;
      TranslationTextView scanSuccessUpgradeTierReachedTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierReachedTextView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierStarImageView;
      ImageView scanSuccessUpgradeTierStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierStarImageView == null) {
        break missingId;
      }

      id = R.id.scanSuccessUpgradeTierViewDivider;
      View scanSuccessUpgradeTierViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessUpgradeTierViewDivider == null) {
        break missingId;
      }

      // Lookups run in the order written, so if several ids are missing, only the first one in
      // this sequence is reported.
      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.youJustScoredTextView;
      TranslationTextView youJustScoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (youJustScoredTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what allows all
      // constructor parameters to be marked @NonNull.
      return new FragmentScanSuccessUpgradeTierBinding((ConstraintLayout) rootView, backgroundContainer,
          cardViewContainer, closeImageView, letsSeeTheRewardsButton, levelUpLayout,
          lottieAnimationView, lottieAnimationViewConfetti, pointsEarnedLayout, pointsEarnedTextView,
          profileBigNavCoinsImageView, containerLayout, scanSuccessUpgradeTierAdvantagesListView,
          scanSuccessUpgradeTierCongratsTextView, scanSuccessUpgradeTierCongratsTitleTextView,
          scanSuccessUpgradeTierHowTieringWorksTextView, scanSuccessUpgradeTierLevelUpTextView,
          scanSuccessUpgradeTierLevelUpTitleTextView, scanSuccessUpgradeTierReachedTextView,
          scanSuccessUpgradeTierStarImageView, scanSuccessUpgradeTierViewDivider, scrollView,
          youJustScoredTextView);
    }
    // Turns the failing numeric id into its resource name, of the form package:id/entry. For
    // example, if cardViewContainer is absent, id holds R.id.cardViewContainer here and the
    // message ends with its entry name cardViewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name.
    // getResourceName may itself throw if the id does not resolve in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
   * false, because attaching calls addView on parent.
   */
  @NonNull
  public static FragmentScanSuccessUpgradeTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params suited to that parent, but always
    // passes false for attaching. Attaching, when wanted, happens in the next step through
    // addView, so the returned view is always the layout's own root and not the parent.
    View view = inflater.inflate(R.layout.fragment_scan_success_upgrade_tier, parent, false);
    // Attaches the new root as the last child of parent. Binding then happens on the same view
    // either way, so bind sees the same tree whether or not it was attached.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
