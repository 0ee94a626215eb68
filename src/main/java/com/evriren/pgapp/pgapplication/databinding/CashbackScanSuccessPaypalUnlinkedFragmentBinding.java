/*
 * Binds a large celebration layout with a RelativeLayout root and gives typed access to its
 * containers, text views, a text switcher, buttons, a close icon, two Lottie animation views and a
 * separator image. bind runs twenty-three child lookups in one fixed order and also takes the root
 * itself for rootLayout. Only when every lookup succeeds does it pass all twenty-four views plus
 * the root to the private constructor. Otherwise it stops at the first missing id and throws with
 * that id's resource name. Every public field is final and set only by that constructor.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashbackScanSuccessPaypalUnlinkedFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView cashBackBalance;

  @NonNull
  public final TranslationTextView cashBackDescTextView;

  /**
   * Declared as a TextSwitcher, so the layout's view with this id must be a TextSwitcher or a
   * subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final TextSwitcher cashBackLabel;

  @NonNull
  public final TranslationButton cashBackPayPalButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TranslationTextView congratsMessageTextView;

  @NonNull
  public final TranslationButton doItLaterButton;

  /**
   * Typed as a LottieAnimationView from the Lottie library, so the layout must declare that view
   * class under this id.
   */
  @NonNull
  public final LottieAnimationView dollarsLottieView;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TranslationTextView earnedCashTextView;

  @NonNull
  public final TranslationTextView getYourCashTextView;

  @NonNull
  public final LinearLayout llPointsAndCoin;

  @NonNull
  public final LottieAnimationView lottieCongratulationsAnimation;

  @NonNull
  public final RelativeLayout lytCashBack;

  @NonNull
  public final LinearLayout lytEarnedCash;

  /**
   * Declared among the public fields, but the position has no effect, because the constructor
   * assigns every field by name.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set to the root cast to RelativeLayout, so it holds the same object that rootView and getRoot
   * return.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final AppCompatImageView plusSeparator;

  @NonNull
  public final TextView pointsEarnedTextView;

  @NonNull
  public final TranslationTextView pointsLabel;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RelativeLayout topTextCashContainer;

  @NonNull
  public final RelativeLayout topTextPointsContainer;

  /**
   * The parameters follow the order used in bind's final call, with rootLayout between
   * lytEarnedCash and lytTop. Several parameters share a type, such as the RelativeLayout
   * containers, so a reordering would still compile and silently put views into the wrong fields.
   */
  private CashbackScanSuccessPaypalUnlinkedFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView,
      @NonNull TextView cashBackBalance, @NonNull TranslationTextView cashBackDescTextView,
      @NonNull TextSwitcher cashBackLabel, @NonNull TranslationButton cashBackPayPalButton,
      @NonNull AppCompatImageView closeIcon, @NonNull TranslationTextView congratsMessageTextView,
      @NonNull TranslationButton doItLaterButton, @NonNull LottieAnimationView dollarsLottieView,
      @NonNull View dummyView, @NonNull TranslationTextView earnedCashTextView,
      @NonNull TranslationTextView getYourCashTextView, @NonNull LinearLayout llPointsAndCoin,
      @NonNull LottieAnimationView lottieCongratulationsAnimation,
      @NonNull RelativeLayout lytCashBack, @NonNull LinearLayout lytEarnedCash,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout lytTop,
      @NonNull AppCompatImageView plusSeparator, @NonNull TextView pointsEarnedTextView,
      @NonNull TranslationTextView pointsLabel, @NonNull RelativeLayout topContainer,
      @NonNull RelativeLayout topTextCashContainer,
      @NonNull RelativeLayout topTextPointsContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cashBackBalance = cashBackBalance;
    this.cashBackDescTextView = cashBackDescTextView;
    this.cashBackLabel = cashBackLabel;
    this.cashBackPayPalButton = cashBackPayPalButton;
    this.closeIcon = closeIcon;
    this.congratsMessageTextView = congratsMessageTextView;
    this.doItLaterButton = doItLaterButton;
    this.dollarsLottieView = dollarsLottieView;
    this.dummyView = dummyView;
    this.earnedCashTextView = earnedCashTextView;
    this.getYourCashTextView = getYourCashTextView;
    this.llPointsAndCoin = llPointsAndCoin;
    this.lottieCongratulationsAnimation = lottieCongratulationsAnimation;
    this.lytCashBack = lytCashBack;
    this.lytEarnedCash = lytEarnedCash;
    this.rootLayout = rootLayout;
    this.lytTop = lytTop;
    this.plusSeparator = plusSeparator;
    this.pointsEarnedTextView = pointsEarnedTextView;
    this.pointsLabel = pointsLabel;
    this.topContainer = topContainer;
    this.topTextCashContainer = topTextCashContainer;
    this.topTextPointsContainer = topTextPointsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The view must already be inflated from the matching layout, because only its existing children
   * are searched. Reusing the single id local lets one message path after the labelled block serve
   * all twenty-three checks.
   */
  @NonNull
  public static CashbackScanSuccessPaypalUnlinkedFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      // findChildViewById returns the type the variable asks for. If the layout has a different
      // view class under this id, a ClassCastException is thrown here instead of the missing-view
      // exception.
      RelativeLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cashBackBalance;
      TextView cashBackBalance = ViewBindings.findChildViewById(rootView, id);
      if (cashBackBalance == null) {
        break missingId;
      }

      id = R.id.cashBackDescTextView;
      TranslationTextView cashBackDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackDescTextView == null) {
        break missingId;
      }

      id = R.id.cashBackLabel;
      TextSwitcher cashBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashBackLabel == null) {
        break missingId;
      }

      id = R.id.cashBackPayPalButton;
      TranslationButton cashBackPayPalButton = ViewBindings.findChildViewById(rootView, id);
      if (cashBackPayPalButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.congratsMessageTextView;
      TranslationTextView congratsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (congratsMessageTextView == null) {
        break missingId;
      }

      id = R.id.doItLaterButton;
      TranslationButton doItLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (doItLaterButton == null) {
        break missingId;
      }

      // Resource ids written with underscores, such as this one, fill camel-case fields (here
      // dollarsLottieView). A search for the field name will not find the id in the layout.
      id = R.id.dollars_lottie_view;
      LottieAnimationView dollarsLottieView = ViewBindings.findChildViewById(rootView, id);
      if (dollarsLottieView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.earnedCashTextView;
      TranslationTextView earnedCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedCashTextView == null) {
        break missingId;
      }

      id = R.id.getYourCashTextView;
      TranslationTextView getYourCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (getYourCashTextView == null) {
        break missingId;
      }

      id = R.id.llPointsAndCoin;
      LinearLayout llPointsAndCoin = ViewBindings.findChildViewById(rootView, id);
      if (llPointsAndCoin == null) {
        break missingId;
      }

      id = R.id.lottieCongratulationsAnimation;
      LottieAnimationView lottieCongratulationsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieCongratulationsAnimation == null) {
        break missingId;
      }

      id = R.id.lyt_cash_back;
      RelativeLayout lytCashBack = ViewBindings.findChildViewById(rootView, id);
      if (lytCashBack == null) {
        break missingId;
      }

      id = R.id.lyt_earned_cash;
      LinearLayout lytEarnedCash = ViewBindings.findChildViewById(rootView, id);
      if (lytEarnedCash == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because findChildViewById only looks below
      // the root. The cast sits between two lookups, so a root of the wrong type throws
      // ClassCastException before lyt_top is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The lookups resume after the root cast. id is reassigned here, so a later failure reports
      // lyt_top or a later id, never lyt_earned_cash.
      id = R.id.lyt_top;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.plusSeparator;
      AppCompatImageView plusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (plusSeparator == null) {
        break missingId;
      }

      id = R.id.pointsEarnedTextView;
      TextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TranslationTextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topTextCashContainer;
      RelativeLayout topTextCashContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTextCashContainer == null) {
        break missingId;
      }

      id = R.id.topTextPointsContainer;
      RelativeLayout topTextPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTextPointsContainer == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. rootView is cast again here,
      // giving the same object as rootLayout.
      return new CashbackScanSuccessPaypalUnlinkedFragmentBinding((RelativeLayout) rootView, bgView, cashBackBalance,
          cashBackDescTextView, cashBackLabel, cashBackPayPalButton, closeIcon,
          congratsMessageTextView, doItLaterButton, dollarsLottieView, dummyView,
          earnedCashTextView, getYourCashTextView, llPointsAndCoin, lottieCongratulationsAnimation,
          lytCashBack, lytEarnedCash, rootLayout, lytTop, plusSeparator, pointsEarnedTextView,
          pointsLabel, topContainer, topTextCashContainer, topTextPointsContainer);
    }
    // Reached only through a break, so id holds the first id in the lookup order whose view was
    // absent; any missing views after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced; callers that
    // catch it by type see only this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
