/*
 * Holds typed references to the twelve child views of a cashback milestone success screen, all
 * found beneath one ConstraintLayout root. A caller passes an already inflated view tree to bind.
 * bind looks up each child by id in a fixed order and, once every lookup has succeeded, hands them
 * all to the private constructor. The fields are final and public, so a fragment reads them
 * directly after binding, and getRoot returns the same root view that was passed in. A layout
 * lacking any of the ids makes bind throw instead of returning a partly filled binding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashbackTrackerMilestoneScanSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton addMoreCodeButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TranslationTextView cashBackLabel;

  @NonNull
  public final TranslationTextView congratsMessageTextView;

  @NonNull
  public final TranslationTextView earnedCashTextView;

  @NonNull
  public final TranslationButton iWantMoreDetailsButton;

  /**
   * This field and pointsEarnedTextView are plain platform widgets, while the other texts are
   * TranslationTextView. The layout only has to hold views assignable to these declared types.
   */
  @NonNull
  public final ImageView pointsEarnedCoinImage;

  @NonNull
  public final TextView pointsEarnedTextView;

  @NonNull
  public final HtmlTextView scanAwayText;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView totalNewBalanceTextView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private CashbackTrackerMilestoneScanSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton addMoreCodeButton,
      @NonNull ConstraintLayout bottomContainer,
      @NonNull TranslationTextView cashBackLabel,
      @NonNull TranslationTextView congratsMessageTextView,
      @NonNull TranslationTextView earnedCashTextView,
      @NonNull TranslationButton iWantMoreDetailsButton,
      @NonNull ImageView pointsEarnedCoinImage,
      @NonNull TextView pointsEarnedTextView,
      @NonNull HtmlTextView scanAwayText,
      @NonNull ConstraintLayout topContainer,
      @NonNull TextView totalNewBalanceTextView,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.addMoreCodeButton = addMoreCodeButton;
    this.bottomContainer = bottomContainer;
    this.cashBackLabel = cashBackLabel;
    this.congratsMessageTextView = congratsMessageTextView;
    this.earnedCashTextView = earnedCashTextView;
    this.iWantMoreDetailsButton = iWantMoreDetailsButton;
    this.pointsEarnedCoinImage = pointsEarnedCoinImage;
    this.pointsEarnedTextView = pointsEarnedTextView;
    this.scanAwayText = scanAwayText;
    this.topContainer = topContainer;
    this.totalNewBalanceTextView = totalNewBalanceTextView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the root's
   * descendants, not the root itself, and returns null when none carries the id. Lookups run in
   * field order, and the first null breaks out of the labelled block with id still naming that
   * view, so later ids are never looked up. For example, if only scanAwayText is missing, the
   * eight lookups before it succeed and the break leaves id at its resource id. The exception then
   * names scanAwayText.
   */
  @NonNull
  public static CashbackTrackerMilestoneScanSuccessFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label shares its name with the String declared after the block. Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.cashbackTrackerMilestoneSuccessAddMoreCodeButton;
      // The result is cast to the local's type on assignment, so a view with this id but an
      // unrelated class fails with ClassCastException rather than breaking out.
      TranslationButton addMoreCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreCodeButton == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessBottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessCashBackLabel;
      TranslationTextView cashBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashBackLabel == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessCongratsMessageTextView;
      TranslationTextView congratsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (congratsMessageTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessEarnedCashTextView;
      TranslationTextView earnedCashTextView = ViewBindings.findChildViewById(rootView, id);
      if (earnedCashTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessIWantMoreDetailsButton;
      TranslationButton iWantMoreDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (iWantMoreDetailsButton == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessPointsEarnedCoinImage;
      ImageView pointsEarnedCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedCoinImage == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessPointsEarnedTextView;
      TextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessScanAwayText;
      HtmlTextView scanAwayText = ViewBindings.findChildViewById(rootView, id);
      if (scanAwayText == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessTopContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.cashbackTrackerMilestoneSuccessTotalNewBalanceTextView;
      TextView totalNewBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalNewBalanceTextView == null) {
        break missingId;
      }

      // Unlike the other ids here, this one has no screen prefix. If several descendants carry it,
      // the first match found in child order is used.
      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all twelve children were found.
      return new CashbackTrackerMilestoneScanSuccessFragmentBinding((ConstraintLayout) rootView,
          addMoreCodeButton, bottomContainer, cashBackLabel, congratsMessageTextView, earnedCashTextView,
          iWantMoreDetailsButton, pointsEarnedCoinImage, pointsEarnedTextView, scanAwayText,
          topContainer, totalNewBalanceTextView, closeIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
