/*
 * Binds a layout made of a header with a close button, a primary and a secondary button, and a
 * title and a subtitle. bind finds these five under the given root in that order and returns an
 * immutable holder for them. The first view that cannot be found ends the search and raises a
 * NullPointerException with its resource name. Only when all five exist is the root cast to
 * ConstraintLayout and kept for getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentMultiQuestionThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderWithCloseButton surveyHeader;

  @NonNull
  public final TranslationButton thankYouPrimaryButton;

  @NonNull
  public final TranslationButton thankYouSecondaryButton;

  @NonNull
  public final TranslationTextView thankYouSubTitleTextView;

  @NonNull
  public final TranslationTextView thankYouTitleTextView;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private FragmentMultiQuestionThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderWithCloseButton surveyHeader, @NonNull TranslationButton thankYouPrimaryButton,
      @NonNull TranslationButton thankYouSecondaryButton,
      @NonNull TranslationTextView thankYouSubTitleTextView,
      @NonNull TranslationTextView thankYouTitleTextView) {
    this.rootView = rootView;
    this.surveyHeader = surveyHeader;
    this.thankYouPrimaryButton = thankYouPrimaryButton;
    this.thankYouSecondaryButton = thankYouSecondaryButton;
    this.thankYouSubTitleTextView = thankYouSubTitleTextView;
    this.thankYouTitleTextView = thankYouTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiQuestionThankYouBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and each stores its id first, so a break leaves id pointing at the
    // missing view. If surveyHeader and both buttons exist but the subtitle does not, the message
    // names thankYouSubTitleTextView.
    missingId: {
      id = R.id.surveyHeader;
      // The generic lookup casts to HeaderWithCloseButton at this assignment, so a view of another
      // class with this id throws ClassCastException instead of the missing-view error.
      HeaderWithCloseButton surveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeader == null) {
        break missingId;
      }

      id = R.id.thankYouPrimaryButton;
      TranslationButton thankYouPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (thankYouPrimaryButton == null) {
        break missingId;
      }

      id = R.id.thankYouSecondaryButton;
      TranslationButton thankYouSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (thankYouSecondaryButton == null) {
        break missingId;
      }

      id = R.id.thankYouSubTitleTextView;
      TranslationTextView thankYouSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.thankYouTitleTextView;
      TranslationTextView thankYouTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitleTextView == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout fails here, after all five lookups
      // pass.
      return new FragmentMultiQuestionThankYouBinding((ConstraintLayout) rootView, surveyHeader,
          thankYouPrimaryButton, thankYouSecondaryButton, thankYouSubTitleTextView,
          thankYouTitleTextView);
    }
    // Only reached through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
