/*
 * Wraps one inflated survey text row. inflate builds the row and passes it to bind, which finds
 * the selector image and the text view by id. bind then casts the root to ConstraintLayout and
 * stores all three in final fields. If a child view is absent, bind throws a NullPointerException
 * that names its id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Binds one text row of a survey list. surveyTextContent is typed as plain TextView, so any
 * TextView subclass with that id satisfies the lookup.
 */
public final class MultiSurveyTextQuestionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageViewSurveySelector;

  @NonNull
  public final TextView surveyTextContent;

  private MultiSurveyTextQuestionItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageViewSurveySelector, @NonNull TextView surveyTextContent) {
    this.root = root;
    this.imageViewSurveySelector = imageViewSurveySelector;
    this.surveyTextContent = surveyTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiSurveyTextQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row itself, which bind needs as its root.
    // Passing parent still supplies the row's layout params, and attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.multi_survey_text_question_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSurveyTextQuestionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, which skips the return and lands on the throw.
    // imageViewSurveySelector is checked first, so it is the one reported when both views are
    // absent.
    missingId: {
      id = R.id.imageViewSurveySelector;
      AppCompatImageView imageViewSurveySelector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSurveySelector == null) {
        break missingId;
      }

      id = R.id.surveyTextContent;
      TextView surveyTextContent = ViewBindings.findChildViewById(rootView, id);
      if (surveyTextContent == null) {
        break missingId;
      }

      // The cast runs only after both children were found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException instead of the missing-view message.
      return new MultiSurveyTextQuestionItemLayoutBinding((ConstraintLayout) rootView, imageViewSurveySelector,
          surveyTextContent);
    }
    // id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
