/*
 * Wraps an inflated header layout whose root is a LinearLayout holding a TranslationTextView,
 * giving typed access to both; bind looks up the child by id once and either builds the binding or
 * throws, naming the missing view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HeaderSubTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView headerSubTitle;

  @NonNull
  public final LinearLayout rootLayout;

  private HeaderSubTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView headerSubTitle, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.headerSubTitle = headerSubTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSubTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerSubTitle;
      TranslationTextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so rootLayout and getRoot return the same view; a
      // root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new HeaderSubTitleBinding((LinearLayout) rootView, headerSubTitle, rootLayout);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
