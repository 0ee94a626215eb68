/*
 * Binds the survey container layout, whose root is a ConstraintLayout, to a FrameLayout for hosted
 * content and a loader layout. bind looks both up in order and returns an instance only if both
 * exist. Otherwise it throws with the resource name of the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedSurveyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout loaderLayout;

  private FragmentFeedSurveyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerView, @NonNull LinearLayout loaderLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSurveyContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.loaderLayout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a missing view is reported before a
      // root of the wrong type would be.
      return new FragmentFeedSurveyContainerBinding((ConstraintLayout) rootView, containerView, loaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
