/*
 * Wraps an inflated root as a ConstraintLayout without looking up any children, so bind succeeds
 * whenever the root has that type.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_feed_survey_thankyou_3. Its poll views are bound by FeedSurveyThankyouWithPollStubBinding from the same root.
 */
public final class FragmentFeedSurveyThankyou3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFeedSurveyThankyou3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSurveyThankyou3Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime and casting null succeeds, so without this check a null
    // root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentFeedSurveyThankyou3Binding((ConstraintLayout) rootView);
  }
}
