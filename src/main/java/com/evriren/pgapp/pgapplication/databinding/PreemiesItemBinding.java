/*
 * Binds a card-style list item rooted in a FrameLayout: an image, a title, detail and goal texts,
 * an arrow icon, a progress indicator text, and a progress area made of a background view and a
 * foreground view inside their own container. bind resolves all fourteen children by ID in a fixed
 * order and hands them to the private constructor, so any built instance holds every child.
 * getRoot returns the FrameLayout that was bound. If any lookup returns null, construction stops
 * and an exception names that child's resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class PreemiesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final TranslationTextView preemiesDetailTextView;

  @NonNull
  public final TranslationTextView preemiesGoalLabel;

  @NonNull
  public final TranslationTextView preemiesGoalTarget;

  @NonNull
  public final TranslationTextView preemiesGoalText;

  @NonNull
  public final CardView preemiesItemCardView;

  @NonNull
  public final ConstraintLayout preemiesItemContainer;

  @NonNull
  public final AppCompatImageView preemiesItemImageView;

  @NonNull
  public final ConstraintLayout preemiesItemSubContainer;

  /**
   * Typed as a plain View, so only View methods such as setLayoutParams or setBackground apply
   * without a cast.
   */
  @NonNull
  public final View preemiesProgressBgView;

  @NonNull
  public final ConstraintLayout preemiesProgressContainer;

  /**
   * Also typed as a plain View, unlike the text and image children.
   */
  @NonNull
  public final View preemiesProgressFgView;

  @NonNull
  public final TranslationTextView preemiesTitleTextView;

  @NonNull
  public final TranslationTextView progressIndicator;

  private PreemiesItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView arrowIcon,
      @NonNull TranslationTextView preemiesDetailTextView,
      @NonNull TranslationTextView preemiesGoalLabel,
      @NonNull TranslationTextView preemiesGoalTarget,
      @NonNull TranslationTextView preemiesGoalText, @NonNull CardView preemiesItemCardView,
      @NonNull ConstraintLayout preemiesItemContainer,
      @NonNull AppCompatImageView preemiesItemImageView,
      @NonNull ConstraintLayout preemiesItemSubContainer, @NonNull View preemiesProgressBgView,
      @NonNull ConstraintLayout preemiesProgressContainer, @NonNull View preemiesProgressFgView,
      @NonNull TranslationTextView preemiesTitleTextView,
      @NonNull TranslationTextView progressIndicator) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.preemiesDetailTextView = preemiesDetailTextView;
    this.preemiesGoalLabel = preemiesGoalLabel;
    this.preemiesGoalTarget = preemiesGoalTarget;
    this.preemiesGoalText = preemiesGoalText;
    this.preemiesItemCardView = preemiesItemCardView;
    this.preemiesItemContainer = preemiesItemContainer;
    this.preemiesItemImageView = preemiesItemImageView;
    this.preemiesItemSubContainer = preemiesItemSubContainer;
    this.preemiesProgressBgView = preemiesProgressBgView;
    this.preemiesProgressContainer = preemiesProgressContainer;
    this.preemiesProgressFgView = preemiesProgressFgView;
    this.preemiesTitleTextView = preemiesTitleTextView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view whose tree already contains all fourteen children. rootView must be a
   * FrameLayout, because the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static PreemiesItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the code after the labeled block relies on it still holding the
    // ID that failed when break jumps out.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If arrowIcon is present but
      // preemiesDetailTextView is absent, id is left at R.id.preemiesDetailTextView and the
      // remaining twelve children are never searched.
      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.preemiesDetailTextView;
      TranslationTextView preemiesDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (preemiesDetailTextView == null) {
        break missingId;
      }

      id = R.id.preemiesGoalLabel;
      TranslationTextView preemiesGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (preemiesGoalLabel == null) {
        break missingId;
      }

      id = R.id.preemiesGoalTarget;
      TranslationTextView preemiesGoalTarget = ViewBindings.findChildViewById(rootView, id);
      if (preemiesGoalTarget == null) {
        break missingId;
      }

      id = R.id.preemiesGoalText;
      TranslationTextView preemiesGoalText = ViewBindings.findChildViewById(rootView, id);
      if (preemiesGoalText == null) {
        break missingId;
      }

      id = R.id.preemiesItemCardView;
      CardView preemiesItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (preemiesItemCardView == null) {
        break missingId;
      }

      id = R.id.preemiesItemContainer;
      ConstraintLayout preemiesItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (preemiesItemContainer == null) {
        break missingId;
      }

      id = R.id.preemiesItemImageView;
      AppCompatImageView preemiesItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (preemiesItemImageView == null) {
        break missingId;
      }

      id = R.id.preemiesItemSubContainer;
      ConstraintLayout preemiesItemSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (preemiesItemSubContainer == null) {
        break missingId;
      }

      // Typed as View, so the lookup accepts any view class under this ID and only its presence is
      // checked.
      id = R.id.preemiesProgressBgView;
      View preemiesProgressBgView = ViewBindings.findChildViewById(rootView, id);
      if (preemiesProgressBgView == null) {
        break missingId;
      }

      id = R.id.preemiesProgressContainer;
      ConstraintLayout preemiesProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (preemiesProgressContainer == null) {
        break missingId;
      }

      id = R.id.preemiesProgressFgView;
      View preemiesProgressFgView = ViewBindings.findChildViewById(rootView, id);
      if (preemiesProgressFgView == null) {
        break missingId;
      }

      id = R.id.preemiesTitleTextView;
      TranslationTextView preemiesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (preemiesTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      TranslationTextView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many arguments share the types
      // TranslationTextView or ConstraintLayout, so a swapped pair would still compile and bind
      // the wrong view.
      return new PreemiesItemBinding((FrameLayout) rootView, arrowIcon, preemiesDetailTextView,
          preemiesGoalLabel, preemiesGoalTarget, preemiesGoalText, preemiesItemCardView,
          preemiesItemContainer, preemiesItemImageView, preemiesItemSubContainer,
          preemiesProgressBgView, preemiesProgressContainer, preemiesProgressFgView,
          preemiesTitleTextView, progressIndicator);
    }
    // Reached only through a break. getResourceName turns the saved ID into a package:id/entry
    // name, so the message names the exact missing child, and a NullPointerException is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
