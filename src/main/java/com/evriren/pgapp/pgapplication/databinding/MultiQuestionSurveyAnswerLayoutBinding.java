/*
 * Binds the answer area of a multi-question survey, rooted at a ConstraintLayout: an answer list,
 * a dropdown picker, two dropdown containers, a search field and a nested question binding. bind
 * looks up each child in field order inside a labeled block, and the shared throw after the block
 * reports the resource name of the first view that is missing. The question area is an included
 * layout, so the view found for it is passed to SurveyQuestionBinding.bind, and that binding is
 * stored instead of the raw view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField;
import com.evriren.pgapp.pgapplication.ui.common.components.SurveyAnswerPicker;
import com.pg.clubpampers.android.pl.R;

public final class MultiQuestionSurveyAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerListRecyclerView;

  @NonNull
  public final SurveyAnswerPicker dropdownAnswerPicker;

  @NonNull
  public final LinearLayout dropdownSearchLayout;

  @NonNull
  public final LinearLayout dropdownSpinnerLayout;

  /**
   * Stores the binding built from the included question view rather than the view itself, so the
   * question's children are reached through this object.
   */
  @NonNull
  public final SurveyQuestionBinding questionLayout;

  @NonNull
  public final CustomEditTextField searchAnswerEditText;

  private MultiQuestionSurveyAnswerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerListRecyclerView, @NonNull SurveyAnswerPicker dropdownAnswerPicker,
      @NonNull LinearLayout dropdownSearchLayout, @NonNull LinearLayout dropdownSpinnerLayout,
      @NonNull SurveyQuestionBinding questionLayout,
      @NonNull CustomEditTextField searchAnswerEditText) {
    this.rootView = rootView;
    this.answerListRecyclerView = answerListRecyclerView;
    this.dropdownAnswerPicker = dropdownAnswerPicker;
    this.dropdownSearchLayout = dropdownSearchLayout;
    this.dropdownSpinnerLayout = dropdownSpinnerLayout;
    this.questionLayout = questionLayout;
    this.searchAnswerEditText = searchAnswerEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiQuestionSurveyAnswerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.answerListRecyclerView;
      RecyclerView answerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dropdownAnswerPicker;
      SurveyAnswerPicker dropdownAnswerPicker = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAnswerPicker == null) {
        break missingId;
      }

      id = R.id.dropdownSearchLayout;
      LinearLayout dropdownSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSearchLayout == null) {
        break missingId;
      }

      id = R.id.dropdownSpinnerLayout;
      LinearLayout dropdownSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      View questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before searchAnswerEditText is looked up, so any
      // exception thrown inside SurveyQuestionBinding.bind propagates before the search field is
      // checked.
      SurveyQuestionBinding binding_questionLayout = SurveyQuestionBinding.bind(questionLayout);

      id = R.id.searchAnswerEditText;
      CustomEditTextField searchAnswerEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchAnswerEditText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new MultiQuestionSurveyAnswerLayoutBinding((ConstraintLayout) rootView, answerListRecyclerView,
          dropdownAnswerPicker, dropdownSearchLayout, dropdownSpinnerLayout, binding_questionLayout,
          searchAnswerEditText);
    }
    // Example: if every view up to dropdownSpinnerLayout is found but questionLayout is missing,
    // id still equals R.id.questionLayout here and the message ends with id/questionLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
