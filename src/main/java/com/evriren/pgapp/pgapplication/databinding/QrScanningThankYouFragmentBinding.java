/*
 * Wraps an already inflated thank-you screen layout whose root is a ConstraintLayout, holding
 * typed references to fourteen of its descendant views. bind looks the views up one by one in a
 * fixed order and stops at the first one that is absent. The id of that view is then turned into
 * its resource name for the exception message. A caller passes the layout's root view to bind,
 * then reads the public fields and getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class QrScanningThankYouFragmentBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and returned by getRoot; it is not one of the
   * looked-up children.
   */
  private final ConstraintLayout rootView;

  /**
   * Filled from the achievedPointsTextView id, so the field name and the layout id differ, and
   * renaming one leaves the other unchanged.
   */
  public final TextView achievedPointsText;

  public final TranslationButton addMoreCodeButton;

  public final LinearLayoutCompat bottomSectionButtonLinearLayout;

  public final LinearLayoutCompat bottomSectionImageView;

  public final LinearLayoutCompat bottomSectionViewHolder;

  /**
   * Filled from the closeImageView id; the view carrying that id must be an AppCompatImageButton
   * or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  public final AppCompatImageButton closeButton;

  public final TranslationButton finishedForNowButton;

  public final FrameLayout fragmentContainer;

  public final TranslationTextView scoredTitleText;

  /**
   * Its id constant comes from a different R class from the app's own, so the layout's scroll view
   * must carry that exact id value.
   */
  public final ScrollView scrollView;

  public final ConstraintLayout topContainer;

  public final TranslationTextView totalBalancePointsText;

  public final TranslationTextView totalBalanceTitleText;

  /**
   * Filled from the viewHolderLinearLayout id; the view carrying it must be a ConstraintLayout for
   * the typed assignment in bind to succeed.
   */
  public final ConstraintLayout viewHolderLayout;

  /**
   * Private, so bind is the sole way to build an instance. Arguments match fields by position
   * only, and three LinearLayoutCompat, three TranslationTextView and two TranslationButton
   * parameters share types, so swapping two of the same type compiles but binds the wrong views.
   */
  private QrScanningThankYouFragmentBinding(ConstraintLayout rootView,
      TextView achievedPointsText, TranslationButton addMoreCodeButton,
      LinearLayoutCompat bottomSectionButtonLayout, LinearLayoutCompat bottomSectionImageLayout,
      LinearLayoutCompat bottomSectionViewHolder, AppCompatImageButton closeButton,
      TranslationButton finishedForNowButton, FrameLayout fragmentContainer,
      TranslationTextView scoredTitleText, ScrollView scrollView, ConstraintLayout topContainer,
      TranslationTextView totalBalancePointsText, TranslationTextView totalBalanceTitleText,
      ConstraintLayout viewHolderLayout) {
    this.rootView = rootView;
    this.achievedPointsText = achievedPointsText;
    this.addMoreCodeButton = addMoreCodeButton;
    this.bottomSectionButtonLinearLayout = bottomSectionButtonLayout;
    this.bottomSectionImageView = bottomSectionImageLayout;
    this.bottomSectionViewHolder = bottomSectionViewHolder;
    this.closeButton = closeButton;
    this.finishedForNowButton = finishedForNowButton;
    this.fragmentContainer = fragmentContainer;
    this.scoredTitleText = scoredTitleText;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
    this.totalBalancePointsText = totalBalancePointsText;
    this.totalBalanceTitleText = totalBalanceTitleText;
    this.viewHolderLayout = viewHolderLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QrScanningThankYouFragmentBinding bind(View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id last
    // attempted, which is the missing one.
    int id;
    // A break from this block skips the return and lands on the error code below; the block cannot
    // finish normally because it ends in a return.
    missingId: {
      id = R.id.achievedPointsTextView;
      // findChildViewById searches the root's descendants. A null result ends bind at this first
      // missing view, and later ids are never checked.
      TextView achievedPointsText = ViewBindings.findChildViewById(rootView, id);
      if (achievedPointsText == null) {
        break missingId;
      }

      id = R.id.addMoreCodeButton;
      TranslationButton addMoreCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreCodeButton == null) {
        break missingId;
      }

      id = R.id.bottomSectionButtonLinearLayout;
      LinearLayoutCompat bottomSectionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottomSectionImageView;
      LinearLayoutCompat bottomSectionImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionImageLayout == null) {
        break missingId;
      }

      id = R.id.bottomSectionViewHolder;
      LinearLayoutCompat bottomSectionViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionViewHolder == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.finishedForNowButton;
      TranslationButton finishedForNowButton = ViewBindings.findChildViewById(rootView, id);
      if (finishedForNowButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scoredTitleTextView;
      TranslationTextView scoredTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scoredTitleText == null) {
        break missingId;
      }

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

      id = R.id.totalBalancePointsTextView;
      TranslationTextView totalBalancePointsText = ViewBindings.findChildViewById(rootView, id);
      if (totalBalancePointsText == null) {
        break missingId;
      }

      id = R.id.totalBalanceTitleTextView;
      TranslationTextView totalBalanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceTitleText == null) {
        break missingId;
      }

      id = R.id.viewHolderLinearLayout;
      ConstraintLayout viewHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderLayout == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view message.
      return new QrScanningThankYouFragmentBinding((ConstraintLayout) rootView,
          achievedPointsText, addMoreCodeButton, bottomSectionButtonLayout,
          bottomSectionImageLayout, bottomSectionViewHolder, closeButton, finishedForNowButton,
          fragmentContainer, scoredTitleText, scrollView, topContainer, totalBalancePointsText,
          totalBalanceTitleText, viewHolderLayout);
    }
    // Turns the numeric id into a full resource name of the form package:id/entry. If
    // closeImageView were absent, the message would name closeImageView, not the closeButton
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
