/*
 * Holds typed references to the views of one poll-result row in a survey thank-you layout: a
 * percentage label, a progress bar, a tick image, a title and a top container. inflate builds the
 * layout, optionally adds it to a parent, then hands it to bind. bind looks up each required child
 * by id in a fixed order. On success the private constructor stores the root and the five
 * children; the first missing child ends binding with a NullPointerException naming that id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.pg.clubpampers.android.pl.R;

public final class CustomSurveyThankyouPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pollPercentageTextView;

  @NonNull
  public final CustomRoundCornerProgressBar pollProgressBar;

  @NonNull
  public final AppCompatImageView pollTickImageView;

  @NonNull
  public final AppCompatTextView pollTitleTextView;

  @NonNull
  public final LinearLayout pollTopContainer;

  private CustomSurveyThankyouPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pollPercentageTextView,
      @NonNull CustomRoundCornerProgressBar pollProgressBar,
      @NonNull AppCompatImageView pollTickImageView, @NonNull AppCompatTextView pollTitleTextView,
      @NonNull LinearLayout pollTopContainer) {
    this.rootView = rootView;
    this.pollPercentageTextView = pollPercentageTextView;
    this.pollProgressBar = pollProgressBar;
    this.pollTickImageView = pollTickImageView;
    this.pollTitleTextView = pollTitleTextView;
    this.pollTopContainer = pollTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, which is the inflated layout root when created through
    // inflate.
    return rootView;
  }

  @NonNull
  public static CustomSurveyThankyouPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent, so bind searches
    // the right view; attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_survey_thankyou_poll, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is dereferenced here, so callers passing true must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSurveyThankyouPollBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id of the view
      // that was not found.
      id = R.id.pollPercentageTextView;
      AppCompatTextView pollPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollPercentageTextView == null) {
        break missingId;
      }

      id = R.id.pollProgressBar;
      CustomRoundCornerProgressBar pollProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pollProgressBar == null) {
        break missingId;
      }

      id = R.id.pollTickImageView;
      AppCompatImageView pollTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (pollTickImageView == null) {
        break missingId;
      }

      id = R.id.pollTitleTextView;
      AppCompatTextView pollTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollTitleTextView == null) {
        break missingId;
      }

      id = R.id.pollTopContainer;
      LinearLayout pollTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (pollTopContainer == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomSurveyThankyouPollBinding((ConstraintLayout) rootView, pollPercentageTextView,
          pollProgressBar, pollTickImageView, pollTitleTextView, pollTopContainer);
    }
    // Turns the numeric id into its resource name, so a missing tick image is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
