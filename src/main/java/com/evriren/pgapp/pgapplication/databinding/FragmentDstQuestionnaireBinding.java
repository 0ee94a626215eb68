/*
 * Binds the questionnaire answer screen. bind finds the answer RecyclerView and image among the
 * root's descendants, wraps the included question header in a QuestionHeaderBinding, and passes
 * these with the root to the private constructor. A missing view ends the lookups and raises an
 * exception naming the ID held in id at that moment.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentDstQuestionnaireBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView answersRecyclerView;

  public final QuestionHeaderBinding questionHeader;

  public final AppCompatImageView questionnaireImage;

  public final ConstraintLayout rootLayout;

  private FragmentDstQuestionnaireBinding(ConstraintLayout rootView, RecyclerView answersRecyclerView,
      QuestionHeaderBinding questionHeader, AppCompatImageView questionnaireImage,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.answersRecyclerView = answersRecyclerView;
    this.questionHeader = questionHeader;
    this.questionnaireImage = questionnaireImage;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDstQuestionnaireBinding bind(View rootView) {
    int id;
    // Any break skips the return and falls to the throw, while id still holds the ID of the lookup
    // that failed, for example R.id.questionnaireImage if only that view is absent.
    missingId: {
      id = R.id.answersRecyclerView;
      RecyclerView answersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answersRecyclerView == null) {
        break missingId;
      }

      id = R.id.questionHeader;
      View questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }
      // Built before questionnaireImage is checked, so it is discarded if that view is missing.
      QuestionHeaderBinding binding_questionHeader = QuestionHeaderBinding.bind(questionHeader);

      id = R.id.questionnaireImage;
      AppCompatImageView questionnaireImage = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireImage == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a separate child, so both fields refer to the
      // same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentDstQuestionnaireBinding((ConstraintLayout) rootView, answersRecyclerView,
          binding_questionHeader, questionnaireImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
