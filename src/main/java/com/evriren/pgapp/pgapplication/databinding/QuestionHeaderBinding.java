/*
 * Binds a question-header layout to typed fields for its heading and description texts. bind looks
 * up the two required children under the given root, heading after description, and throws an
 * exception naming the first one it cannot find. The root, a LinearLayoutCompat, is exposed both
 * through getRoot and as the container field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class QuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TranslationTextView questionDescription;

  @NonNull
  public final TranslationTextView questionHeading;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  private QuestionHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TranslationTextView questionDescription,
      @NonNull TranslationTextView questionHeading, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.questionDescription = questionDescription;
    this.questionHeading = questionHeading;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.questionDescription;
      TranslationTextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.questionHeading;
      TranslationTextView questionHeading = ViewBindings.findChildViewById(rootView, id);
      if (questionHeading == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast directly; a root of
      // any other type throws ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new QuestionHeaderBinding((LinearLayoutCompat) rootView, questionDescription,
          questionHeading, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
