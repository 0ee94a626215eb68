/*
 * Binds a toolbar header laid out as a LinearLayout with back and cross image views, a progress
 * bar and a title text. bind looks up these four children in a fixed order and stops at the first
 * one missing, throwing with its resource name. Otherwise it returns a binding whose final fields
 * keep the views that were found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView crossButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TranslationTextView titleTextView;

  private ToolbarHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView crossButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout containerLayout, @NonNull TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.crossButton = crossButton;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the throw it holds the ID of the missing view.
    // For example, with crossButton absent the message names crossButton, and the progress bar is
    // never searched for.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.crossButton;
      AppCompatImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      // This id comes from the jalvibex library's R class, not the app's. The layout's progress bar
      // must carry the id that library declares, and renaming it only in the layout makes bind
      // throw here.
      id = com.jalvibex.library.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // containerLayout is the root itself, so it and getRoot() are the same object. The cast runs
      // before the title lookup, so a root that is not a LinearLayout throws a ClassCastException
      // even when titleTextView is also missing.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ToolbarHeaderBinding((LinearLayout) rootView, backButton, crossButton, progressBar,
          containerLayout, titleTextView);
    }
    // Only a break reaches here. The resource lookup turns the numeric ID into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
