/*
 * Binds the bonus-scan success screen, exposing seventeen child views, from the bonus card and
 * point texts to a ScrollView and nested containers, along with the root ConstraintLayout. bind
 * performs sixteen id lookups in alphabetical field order, takes rootContainer from the root
 * itself, and builds the binding only after all of them succeed. The first absent child ends the
 * search and is reported by resource name in a NullPointerException. getRoot and rootContainer
 * return the same ConstraintLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentBonusScanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bonusContainerSection;

  @NonNull
  public final UnderlineTextView bonusScanSuccessLinkText;

  @NonNull
  public final TranslationTextView bonusSectionBasePointText;

  /**
   * Typed and looked up as a ConstraintLayout, so only layout methods are available on it through
   * this field.
   */
  @NonNull
  public final ConstraintLayout bottomSectionImageView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout coinContainer;

  @NonNull
  public final TranslationTextView emojiTextView;

  /**
   * Exposed as a FrameLayout child; this binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Declared as a plain ImageView, not the AppCompat variant used for closeIcon.
   */
  @NonNull
  public final ImageView pointCoinImage;

  /**
   * A plain AppCompatTextView, unlike the TranslationTextView fields around it.
   */
  @NonNull
  public final AppCompatTextView pointsEarned;

  @NonNull
  public final TranslationTextView pointsEarnedDesc;

  /**
   * Not a separate child: bind assigns the root itself here, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout scanSuccessTopContainer;

  /**
   * Found with an id from com.pg.daos.R rather than the app's R class.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TranslationTextView totalNewBalanceBottomText;

  @NonNull
  public final TranslationTextView totalNewBalanceTopText;

  /**
   * Takes the views in field order and bind fills them by position; reordering parameters here
   * without changing the call would still compile but swap same-typed views such as the
   * TranslationTextViews or ConstraintLayouts.
   */
  private FragmentBonusScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bonusContainerSection, @NonNull UnderlineTextView bonusScanSuccessLinkText,
      @NonNull TranslationTextView bonusSectionBasePointText,
      @NonNull ConstraintLayout bottomSectionImageView, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayout coinContainer, @NonNull TranslationTextView emojiTextView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView pointCoinImage,
      @NonNull AppCompatTextView pointsEarned, @NonNull TranslationTextView pointsEarnedDesc,
      @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout scanSuccessTopContainer, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout topContainer,
      @NonNull TranslationTextView totalNewBalanceBottomText,
      @NonNull TranslationTextView totalNewBalanceTopText) {
    this.rootView = rootView;
    this.bonusContainerSection = bonusContainerSection;
    this.bonusScanSuccessLinkText = bonusScanSuccessLinkText;
    this.bonusSectionBasePointText = bonusSectionBasePointText;
    this.bottomSectionImageView = bottomSectionImageView;
    this.closeIcon = closeIcon;
    this.coinContainer = coinContainer;
    this.emojiTextView = emojiTextView;
    this.fragmentContainer = fragmentContainer;
    this.pointCoinImage = pointCoinImage;
    this.pointsEarned = pointsEarned;
    this.pointsEarnedDesc = pointsEarnedDesc;
    this.rootContainer = rootContainer;
    this.scanSuccessTopContainer = scanSuccessTopContainer;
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

  @NonNull
  public static FragmentBonusScanSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.bonusContainerSection;
      CardView bonusContainerSection = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainerSection == null) {
        break missingId;
      }

      id = R.id.bonusScanSuccessLinkText;
      UnderlineTextView bonusScanSuccessLinkText = ViewBindings.findChildViewById(rootView, id);
      if (bonusScanSuccessLinkText == null) {
        break missingId;
      }

      id = R.id.bonusSectionBasePointText;
      TranslationTextView bonusSectionBasePointText = ViewBindings.findChildViewById(rootView, id);
      if (bonusSectionBasePointText == null) {
        break missingId;
      }

      id = R.id.bottomSectionImageView;
      ConstraintLayout bottomSectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionImageView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      id = R.id.pointCoinImage;
      ImageView pointCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (pointCoinImage == null) {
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

      // The root is cast here, midway through, so a non-ConstraintLayout root fails with
      // ClassCastException only after the first eleven lookups pass, and any missing view among
      // those eleven is reported first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scanSuccessTopContainer;
      ConstraintLayout scanSuccessTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessTopContainer == null) {
        break missingId;
      }

      // The id constant comes from another package's R class; the lookup and error reporting work
      // the same way with it.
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

      // The root is cast a second time for rootView; both casts yield the same object.
      return new FragmentBonusScanSuccessBinding((ConstraintLayout) rootView, bonusContainerSection,
          bonusScanSuccessLinkText, bonusSectionBasePointText, bottomSectionImageView, closeIcon,
          coinContainer, emojiTextView, fragmentContainer, pointCoinImage, pointsEarned,
          pointsEarnedDesc, rootContainer, scanSuccessTopContainer, scrollView, topContainer,
          totalNewBalanceBottomText, totalNewBalanceTopText);
    }
    // Example: if only topContainer is missing, the first thirteen lookups pass, id is set to
    // R.id.topContainer on the fourteenth, the block is left there, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
