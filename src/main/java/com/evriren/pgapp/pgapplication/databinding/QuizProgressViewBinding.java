/*
 * Binds the quiz progress layout, a CardView whose only required child is the front progress view.
 * inflate creates it detached, optionally adds it to parent, then runs bind. bind throws
 * NullPointerException naming front_progress if that view is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class QuizProgressViewBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Typed as a plain View, so callers must cast it to use any widget-specific methods.
   */
  public final View frontProgress;

  private QuizProgressViewBinding(CardView rootView, View frontProgress) {
    this.rootView = rootView;
    this.frontProgress = frontProgress;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static QuizProgressViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.front_progress;
      View frontProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontProgress == null) {
        break missingId;
      }

      return new QuizProgressViewBinding((CardView) rootView, frontProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static QuizProgressViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.quiz_progress_view, parent, false);
    // addView runs before bind, so a layout with a missing child is already inside parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
