/*
 * Binds a view holding a single submit button: bind finds the button by id under the given root
 * and returns a binding whose getRoot gives back that root unchanged. The root is never cast, so
 * any View type is accepted; if it is not a ViewGroup, the lookup finds nothing and the
 * missing-view error is thrown.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class FeedSurveyBaseLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TranslationButton submitAnswerButton;

  private FeedSurveyBaseLayoutBottomBinding(@NonNull View rootView,
      @NonNull TranslationButton submitAnswerButton) {
    this.rootView = rootView;
    this.submitAnswerButton = submitAnswerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSurveyBaseLayoutBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmitAns;
      TranslationButton submitAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswerButton == null) {
        break missingId;
      }

      return new FeedSurveyBaseLayoutBottomBinding(rootView, submitAnswerButton);
    }
    // Reached only through the break; with a single lookup, the reported name is always that of
    // R.id.btnSubmitAns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
