/*
 * Binds a club details info section under a ConstraintLayout root: headings, a RecyclerView, an
 * offer card, a separator image, a step container and three step items. The step items are wrapped
 * in nested StepItemBinding objects, so their inner views are reached through step1, step2 and
 * step3. bind looks up every child in a fixed order and stops at the first one missing, naming it
 * in a NullPointerException.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ClubDetailsV2InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowSeparator;

  @NonNull
  public final TranslationTextView boostBalanceHeadingH2;

  @NonNull
  public final RecyclerView boostBalanceRV;

  @NonNull
  public final TranslationTextView clubDetailsHeadingH2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView mainOfferCard;

  @NonNull
  public final StepItemBinding step1;

  @NonNull
  public final StepItemBinding step2;

  @NonNull
  public final StepItemBinding step3;

  @NonNull
  public final LinearLayout stepContainer;

  /**
   * Fields keep the layout id names while parameters use shorter ones; for example,
   * boostBalanceList fills boostBalanceRV and boostBalanceHeading fills boostBalanceHeadingH2.
   */
  private ClubDetailsV2InfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowSeparator,
      @NonNull TranslationTextView boostBalanceHeading,
      @NonNull RecyclerView boostBalanceList, @NonNull TranslationTextView clubDetailsHeading,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView mainOfferCard,
      @NonNull StepItemBinding step1, @NonNull StepItemBinding step2,
      @NonNull StepItemBinding step3, @NonNull LinearLayout stepContainer) {
    this.rootView = rootView;
    this.arrowSeparator = arrowSeparator;
    this.boostBalanceHeadingH2 = boostBalanceHeading;
    this.boostBalanceRV = boostBalanceList;
    this.clubDetailsHeadingH2 = clubDetailsHeading;
    this.contentLayout = contentLayout;
    this.mainOfferCard = mainOfferCard;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are found by ViewBindings.findChildViewById, which looks through the root's
   * descendants and yields null when none has the id.
   */
  @NonNull
  public static ClubDetailsV2InfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrowSeparator;
      AppCompatImageView arrowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (arrowSeparator == null) {
        break missingId;
      }

      id = R.id.boostBalanceHeadingH2;
      TranslationTextView boostBalanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (boostBalanceHeading == null) {
        break missingId;
      }

      id = R.id.boostBalanceRV;
      RecyclerView boostBalanceList = ViewBindings.findChildViewById(rootView, id);
      if (boostBalanceList == null) {
        break missingId;
      }

      id = R.id.clubDetailsHeadingH2;
      TranslationTextView clubDetailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsHeading == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The field mainOfferCard is filled from the mainOfferCardView id.
      id = R.id.mainOfferCardView;
      CardView mainOfferCard = ViewBindings.findChildViewById(rootView, id);
      if (mainOfferCard == null) {
        break missingId;
      }

      id = R.id.step1;
      // Looked up as a plain View, because it is only handed to StepItemBinding.bind and no field
      // keeps it directly.
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A failure inside the step's own bind therefore escapes
      // before step2, step3 and stepContainer are looked at, and the message built here never
      // names them.
      StepItemBinding binding_step1 = StepItemBinding.bind(step1);

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      StepItemBinding binding_step2 = StepItemBinding.bind(step2);

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      StepItemBinding binding_step3 = StepItemBinding.bind(step3);

      // Checked last, after the three step bindings. If only this id is missing, all three
      // StepItemBinding objects have already been built and are dropped when the exception is
      // thrown.
      id = R.id.stepContainerLayout;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once every lookup has succeeded.
      return new ClubDetailsV2InfoLayoutBinding((ConstraintLayout) rootView, arrowSeparator,
          boostBalanceHeading, boostBalanceList, clubDetailsHeading, contentLayout, mainOfferCard,
          binding_step1, binding_step2, binding_step3, stepContainer);
    }
    // getResourceName maps the id left by the break back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
