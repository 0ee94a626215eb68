/*
 * Binds the second survey thank-you layout: a close icon, a header image, primary and secondary
 * buttons, a subtitle and a title under a ConstraintLayout root. bind checks the six children in
 * that order. When several are missing, the error names the earliest one in this sequence. An
 * instance is returned only when all six were found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedSurveyThankyou2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up under thankyouCloseImageView. Field names here differ from the layout
   * ids, so find a view in the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final TranslationButton primaryButton;

  @NonNull
  public final TranslationButton secondaryButton;

  @NonNull
  public final TranslationTextView subTitleText;

  @NonNull
  public final TranslationTextView titleText;

  private FragmentFeedSurveyThankyou2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView headerImage,
      @NonNull TranslationButton primaryButton, @NonNull TranslationButton secondaryButton,
      @NonNull TranslationTextView subTitleText, @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.headerImage = headerImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSurveyThankyou2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.thankyouCloseImageView;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.thankyouHeaderImageView;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The primary and secondary buttons share the TranslationButton type, so only the id tells
      // them apart. Swapping the two ids would bind each field to the other button without any
      // error.
      id = R.id.thankyouPrimaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.thankyouSecondaryButton;
      TranslationButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.thankyouSubTitleTextView;
      TranslationTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.thankyouTitleTextView;
      TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only at this point. Even after six successful lookups, a root that is not
      // a ConstraintLayout still fails here with ClassCastException.
      return new FragmentFeedSurveyThankyou2Binding((ConstraintLayout) rootView, closeIcon, headerImage,
          primaryButton, secondaryButton, subTitleText, titleText);
    }
    // getResourceName turns the int id into the package:type/entry form for the message. For
    // example, the message ends in id/thankyouTitleTextView when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
