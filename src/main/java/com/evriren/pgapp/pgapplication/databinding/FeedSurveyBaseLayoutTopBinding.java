/*
 * Binds the top half of a survey card: a content container, a header close control, an image and
 * two text views, all required children of an untyped root. bind looks them up in a fixed order
 * and stops at the first absent one, so callers get either a fully populated binding or a
 * NullPointerException naming the missing id. Nothing is cached; each call to bind searches the
 * hierarchy again and returns a new instance.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FeedSurveyBaseLayoutTopBinding implements ViewBinding {
  /**
   * Kept as a plain View, so the root may be any layout type; getRoot returns it as is.
   */
  private final View rootView;

  public final ConstraintLayout contentContainer;

  /**
   * Typed as HeaderWithCloseButton and found by R.id.imgCloseBtn, so callers get the whole header
   * component here.
   */
  public final HeaderWithCloseButton closeButton;

  public final AppCompatImageView surveyImage;

  public final TranslationTextView surveyHeading;

  public final TranslationTextView surveySubHeading;

  private FeedSurveyBaseLayoutTopBinding(View rootView, ConstraintLayout contentContainer,
      HeaderWithCloseButton closeButton, AppCompatImageView surveyImage,
      TranslationTextView surveyHeading, TranslationTextView surveySubHeading) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.closeButton = closeButton;
    this.surveyImage = surveyImage;
    this.surveyHeading = surveyHeading;
    this.surveySubHeading = surveySubHeading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FeedSurveyBaseLayoutTopBinding bind(View rootView) {
    // Each step writes id before its lookup; if, say, imgCloseBtn and imgSurvey were both missing,
    // only imgCloseBtn is reported because the block is left at the first null.
    int id;
    missingId: {
      id = R.id.contentContainerLayout;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseBtn;
      HeaderWithCloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgSurvey;
      AppCompatImageView surveyImage = ViewBindings.findChildViewById(rootView, id);
      if (surveyImage == null) {
        break missingId;
      }

      id = R.id.tvSurveyHeading;
      TranslationTextView surveyHeading = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeading == null) {
        break missingId;
      }

      id = R.id.tvSurveySubHeading;
      TranslationTextView surveySubHeading = ViewBindings.findChildViewById(rootView, id);
      if (surveySubHeading == null) {
        break missingId;
      }

      return new FeedSurveyBaseLayoutTopBinding(rootView, contentContainer, closeButton, surveyImage, surveyHeading,
          surveySubHeading);
    }
    // Resolving the name needs the root's Resources, so the error text is built only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
