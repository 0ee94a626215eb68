/*
 * Binds a survey answer screen in which the question and the answer list sit inside a
 * NestedScrollView. bind looks up a background view, the included question layout, the answer
 * RecyclerView and the scroll view in that order, and the first one missing ends the block and
 * triggers the error that names it. The question view is wrapped in its own SurveyQuestionBinding
 * before the remaining lookups run. Several field names differ from their layout ids, so match
 * fields to the layout by the ids used in bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class MultiQuestionSurveyWholeViewScrollAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.primaryBg, not by an id matching the field name.
   */
  @NonNull
  public final View primaryBackground;

  @NonNull
  public final SurveyQuestionBinding questionLayout;

  /**
   * Layout id is rvAnswers.
   */
  @NonNull
  public final RecyclerView answersList;

  /**
   * Layout id is scrollview, written all in lower case, unlike the field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private MultiQuestionSurveyWholeViewScrollAnswerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View primaryBackground,
      @NonNull SurveyQuestionBinding questionLayout, @NonNull RecyclerView answersList,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.primaryBackground = primaryBackground;
    this.questionLayout = questionLayout;
    this.answersList = answersList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiQuestionSurveyWholeViewScrollAnswerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.primaryBg;
      View primaryBackground = ViewBindings.findChildViewById(rootView, id);
      if (primaryBackground == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      View questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }
      // Wrapped before rvAnswers is looked up, so any exception from SurveyQuestionBinding.bind
      // comes before a missing answer list is reported.
      SurveyQuestionBinding bindingQuestionLayout = SurveyQuestionBinding.bind(questionLayout);

      id = R.id.rvAnswers;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass; any other root type
      // throws ClassCastException here.
      return new MultiQuestionSurveyWholeViewScrollAnswerLayoutBinding((ConstraintLayout) rootView, primaryBackground,
          bindingQuestionLayout, answersList, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
