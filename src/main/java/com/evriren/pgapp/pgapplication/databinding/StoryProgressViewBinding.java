/*
 * Wraps a story progress layout: a FrameLayout root holding two plain Views, one with the ID
 * front_progress and one with the ID progress. inflate builds the layout and passes it to bind.
 * bind finds both children in that order, casts the root and returns the binding. It throws a
 * NullPointerException naming the first missing ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class StoryProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers that need size or background changes must go through the View
   * API.
   */
  @NonNull
  public final View frontProgress;

  @NonNull
  public final View progress;

  private StoryProgressViewBinding(@NonNull FrameLayout rootView, @NonNull View frontProgress,
      @NonNull View progress) {
    this.rootView = rootView;
    this.frontProgress = frontProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the parent only supplies layout params. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.story_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryProgressViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.front_progress;
      View frontProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new StoryProgressViewBinding((FrameLayout) rootView, frontProgress, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
