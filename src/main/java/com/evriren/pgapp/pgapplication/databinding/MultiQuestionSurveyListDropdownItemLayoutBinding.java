/*
 * Wraps one inflated dropdown-row layout so callers reach its text view and tick image through
 * typed fields instead of repeated id lookups. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or call bind directly on an existing root. bind looks up each
 * required child by id and either returns a binding that holds all of them or throws an exception
 * naming the first id it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class MultiQuestionSurveyListDropdownItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchItemTextView;

  @NonNull
  public final AppCompatImageView searchItemTickImage;

  private MultiQuestionSurveyListDropdownItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchItemTextView, @NonNull AppCompatImageView searchItemTickImage) {
    this.rootView = rootView;
    this.searchItemTextView = searchItemTextView;
    this.searchItemTickImage = searchItemTickImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiQuestionSurveyListDropdownItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while not attaching lets the inflater build layout params from the
    // parent; attaching is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.multi_question_survey_list_dropdown_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiQuestionSurveyListDropdownItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds that missing view's id for the error message below.
    missingId: {
      id = R.id.searchItemTextView;
      TextView searchItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTextView == null) {
        break missingId;
      }

      id = R.id.searchItemTickImage;
      AppCompatImageView searchItemTickImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTickImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new MultiQuestionSurveyListDropdownItemLayoutBinding((ConstraintLayout) rootView, searchItemTextView,
          searchItemTickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
