/*
 * Binds the balance and tier card, a CardView root holding an avatar, points texts, a tier
 * progress bar and an embedded earn-offer call-to-action layout. bind resolves nine children in
 * field order inside a labeled block and leaves it at the first null, so the shared throw can name
 * that id. The call-to-action area is an included layout: the view found for it is passed to
 * EarnMechanismOfferBinding.bind, and that binding is stored instead of the view. The CardView
 * root is cast only once every lookup has succeeded.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class MyBalanceSectionTierFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final TranslationTextView memberPointsToLevel;

  /**
   * Looked up with the id myBalanceCTALayout; the field's capitalization differs from the id,
   * which matters when matching it in the layout.
   */
  @NonNull
  public final EarnMechanismOfferBinding myBalanceCtaLayout;

  @NonNull
  public final TranslationTextView myBalanceHeading;

  @NonNull
  public final ImageView pointEarnedIcon;

  @NonNull
  public final TextView pointEarnedTextView;

  /**
   * A ConstraintLayout child of the card, not the root; the CardView root is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomRoundCornerProgressBar userLevelProgressBar;

  @NonNull
  public final LinearLayout userProgressLayout;

  private MyBalanceSectionTierFragmentBinding(@NonNull CardView rootView, @NonNull AppCompatImageView avatarIcon,
      @NonNull TranslationTextView memberPointsToLevel,
      @NonNull EarnMechanismOfferBinding myBalanceCtaLayout,
      @NonNull TranslationTextView myBalanceHeading, @NonNull ImageView pointEarnedIcon,
      @NonNull TextView pointEarnedTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull CustomRoundCornerProgressBar userLevelProgressBar,
      @NonNull LinearLayout userProgressLayout) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.memberPointsToLevel = memberPointsToLevel;
    this.myBalanceCtaLayout = myBalanceCtaLayout;
    this.myBalanceHeading = myBalanceHeading;
    this.pointEarnedIcon = pointEarnedIcon;
    this.pointEarnedTextView = pointEarnedTextView;
    this.rootLayout = rootLayout;
    this.userLevelProgressBar = userLevelProgressBar;
    this.userProgressLayout = userProgressLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBalanceSectionTierFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing child;
    // for example, with avatarIcon and memberPointsToLevel present but myBalanceCTALayout absent,
    // the message names myBalanceCTALayout.
    int id;
    missingId: {
      id = R.id.avatarIcon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.memberPointsToLevel;
      TranslationTextView memberPointsToLevel = ViewBindings.findChildViewById(rootView, id);
      if (memberPointsToLevel == null) {
        break missingId;
      }

      id = R.id.myBalanceCTALayout;
      View myBalanceCTALayout = ViewBindings.findChildViewById(rootView, id);
      if (myBalanceCTALayout == null) {
        break missingId;
      }
      // The included layout is bound before myBalanceHeading is checked, so any exception thrown
      // inside EarnMechanismOfferBinding.bind propagates ahead of a later missing view.
      EarnMechanismOfferBinding binding_myBalanceCtaLayout = EarnMechanismOfferBinding.bind(myBalanceCTALayout);

      id = R.id.myBalanceHeading;
      TranslationTextView myBalanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (myBalanceHeading == null) {
        break missingId;
      }

      id = R.id.pointEarnedIcon;
      ImageView pointEarnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointEarnedIcon == null) {
        break missingId;
      }

      id = R.id.pointEarnedTextView;
      TextView pointEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointEarnedTextView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.userLevelProgressBar;
      // The custom progress bar is only found and stored here; its values are set elsewhere
      // through this field.
      CustomRoundCornerProgressBar userLevelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (userLevelProgressBar == null) {
        break missingId;
      }

      id = R.id.userProgressLayout;
      LinearLayout userProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProgressLayout == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new MyBalanceSectionTierFragmentBinding((CardView) rootView, avatarIcon, memberPointsToLevel,
          binding_myBalanceCtaLayout, myBalanceHeading, pointEarnedIcon, pointEarnedTextView,
          rootLayout, userLevelProgressBar, userProgressLayout);
    }
    // Every break happens after id was set from an R.id constant, so the value handed to
    // getResourceName is always one of the ids this method looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
