/*
 * Binds the outer frame of a multi-question survey, made of a submit button and a header with a
 * close button, both found under the given root. bind checks them in that order and either returns
 * a binding that holds both or throws with the name of the first id that is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import com.evriren.pgapp.pgapplication.ui.common.components.HeaderWithCloseButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiQuestionSurveyBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TranslationButton btnSubmitAns;

  @NonNull
  public final HeaderWithCloseButton surveyHeader;

  private MultiQuestionSurveyBaseLayoutBinding(@NonNull View rootView, @NonNull TranslationButton btnSubmitAns,
      @NonNull HeaderWithCloseButton surveyHeader) {
    this.rootView = rootView;
    this.btnSubmitAns = btnSubmitAns;
    this.surveyHeader = surveyHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiQuestionSurveyBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnSubmitAns;
      TranslationButton btnSubmitAns = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAns == null) {
        break missingId;
      }

      id = R.id.surveyHeader;
      HeaderWithCloseButton surveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeader == null) {
        break missingId;
      }

      // No cast is needed here because the root field is a plain View; the argument is stored as
      // given.
      return new MultiQuestionSurveyBaseLayoutBinding(rootView, btnSubmitAns, surveyHeader);
    }
    // If btnSubmitAns is missing, surveyHeader is never looked up and the message names
    // btnSubmitAns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
