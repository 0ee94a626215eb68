/*
 * Binds the scan-success screen. bind walks fourteen required child ids in a fixed order and stops
 * at the first one that resolves to null, throwing with that id's resource name. Otherwise it
 * builds an unchanging holder through the private constructor, and getRoot returns the root
 * ConstraintLayout passed in. Several fields are named differently from the ids they are bound
 * from. The id names used in bind, not the field names, are what the layout must contain.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentTshirtScanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bonusContainerSection;

  /**
   * Bound from the view with id bonusScanSuccessLinkText.
   */
  @NonNull
  public final UnderlineTextView bonusScanLink;

  /**
   * Bound from the view with id bonusSectionBasePointText.
   */
  @NonNull
  public final TranslationTextView bonusBasePoints;

  /**
   * bind assigns this id to a ConstraintLayout local. The view carrying it must be a
   * ConstraintLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomSectionImageView;

  /**
   * Bound from the view with id closeIcon and typed as AppCompatImageButton.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final TranslationTextView emojiTextView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView pointsEarned;

  @NonNull
  public final TranslationTextView pointsEarnedDesc;

  /**
   * Its id comes from the com.pg.daos.R resource class instead of the app's R.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TranslationTextView totalNewBalanceBottomText;

  @NonNull
  public final TranslationTextView totalNewBalanceTopText;

  private FragmentTshirtScanSuccessBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CardView bonusContainerSection,
                                  @NonNull UnderlineTextView bonusScanLink,
                                  @NonNull TranslationTextView bonusBasePoints,
                                  @NonNull ConstraintLayout bottomSectionImageView,
                                  @NonNull AppCompatImageButton closeButton,
                                  @NonNull LinearLayout coinContainer,
                                  @NonNull TranslationTextView emojiTextView,
                                  @NonNull FrameLayout fragmentContainer,
                                  @NonNull AppCompatTextView pointsEarned,
                                  @NonNull TranslationTextView pointsEarnedDesc,
                                  @NonNull ScrollView scrollView,
                                  @NonNull ConstraintLayout topContainer,
                                  @NonNull TranslationTextView totalNewBalanceBottomText,
                                  @NonNull TranslationTextView totalNewBalanceTopText) {
    this.rootView = rootView;
    this.bonusContainerSection = bonusContainerSection;
    this.bonusScanLink = bonusScanLink;
    this.bonusBasePoints = bonusBasePoints;
    this.bottomSectionImageView = bottomSectionImageView;
    this.closeButton = closeButton;
    this.coinContainer = coinContainer;
    this.emojiTextView = emojiTextView;
    this.fragmentContainer = fragmentContainer;
    this.pointsEarned = pointsEarned;
    this.pointsEarnedDesc = pointsEarnedDesc;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
    this.totalNewBalanceBottomText = totalNewBalanceBottomText;
    this.totalNewBalanceTopText = totalNewBalanceTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step records its id in id, searches rootView, and breaks out of the labeled block on
   * null. The exception after the block therefore always names the first absent id, and later ids
   * are never checked. Locals keep the field names while ids differ in three places:
   * bonusScanSuccessLinkText, bonusSectionBasePointText and closeIcon. When changing the layout,
   * match these ids, not the field names.
   */
  @NonNull
  public static FragmentTshirtScanSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw. The block always ends in
    // either a return or a break.
    missingId: {
      id = R.id.bonusContainerSection;
      CardView bonusContainerSection = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainerSection == null) {
        break missingId;
      }

      id = R.id.bonusScanSuccessLinkText;
      UnderlineTextView bonusScanLink = ViewBindings.findChildViewById(rootView, id);
      if (bonusScanLink == null) {
        break missingId;
      }

      id = R.id.bonusSectionBasePointText;
      TranslationTextView bonusBasePoints = ViewBindings.findChildViewById(rootView, id);
      if (bonusBasePoints == null) {
        break missingId;
      }

      id = R.id.bottomSectionImageView;
      ConstraintLayout bottomSectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionImageView == null) {
        break missingId;
      }

      // The generic lookup casts the found view to AppCompatImageButton. A plain ImageView
      // carrying the closeIcon id would throw ClassCastException here.
      id = R.id.closeIcon;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinContainer;
      LinearLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.emojiTextView;
      TranslationTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pointsEarned;
      AppCompatTextView pointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarned == null) {
        break missingId;
      }

      id = R.id.pointsEarnedDesc;
      TranslationTextView pointsEarnedDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedDesc == null) {
        break missingId;
      }

      // This is the only lookup in this class that takes its id from com.pg.daos.R. It still
      // searches the same rootView.
      id = com.pg.daos.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.totalNewBalanceBottomText;
      TranslationTextView totalNewBalanceBottomText = ViewBindings.findChildViewById(rootView, id);
      if (totalNewBalanceBottomText == null) {
        break missingId;
      }

      id = R.id.totalNewBalanceTopText;
      TranslationTextView totalNewBalanceTopText = ViewBindings.findChildViewById(rootView, id);
      if (totalNewBalanceTopText == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found. A root of another class fails
      // with ClassCastException rather than a missing-id error.
      return new FragmentTshirtScanSuccessBinding((ConstraintLayout) rootView, bonusContainerSection,
          bonusScanLink, bonusBasePoints, bottomSectionImageView, closeButton,
          coinContainer, emojiTextView, fragmentContainer, pointsEarned, pointsEarnedDesc,
          scrollView, topContainer, totalNewBalanceBottomText, totalNewBalanceTopText);
    }
    // For example, if bonusScanSuccessLinkText is missing, bonusContainerSection is found first.
    // id then holds R.id.bonusScanSuccessLinkText, and the remaining twelve lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
