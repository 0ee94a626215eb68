/*
 * Binds the survey question-and-answer layout: a ConstraintLayout root, a bottom LinearLayout and
 * a RecyclerView for the survey items. bind resolves the two children in order and throws on the
 * first one missing, naming its id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedSurveyQABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutParent;

  /**
   * parent is not a separate child. bind fills it with the root cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvFeedSurvey;

  private FragmentFeedSurveyQABinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayoutParent, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView rvFeedSurvey) {
    this.rootView = rootView;
    this.bottomLayoutParent = bottomLayoutParent;
    this.parent = parent;
    this.rvFeedSurvey = rvFeedSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSurveyQABinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.bottomLayoutParent;
      LinearLayout bottomLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutParent == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing bottomLayoutParent is reported before a
      // wrong root type can raise ClassCastException. If that view is present but the root has the
      // wrong type, the cast fails here, before rvFeedSurvey is checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rvFeedSurvey;
      RecyclerView rvFeedSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedSurvey == null) {
        break missingId;
      }

      return new FragmentFeedSurveyQABinding((ConstraintLayout) rootView, bottomLayoutParent, parent,
          rvFeedSurvey);
    }
    // The numeric id left by the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
