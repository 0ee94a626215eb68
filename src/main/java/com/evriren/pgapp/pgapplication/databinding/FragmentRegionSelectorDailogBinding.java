/*
 * Binds a region-selector dialog layout: a RecyclerView list, cancel and done texts, a title
 * label, and a ConstraintLayout top bar, all under a ConstraintLayout root. bind resolves them one
 * by one and leaves at the first missing id, throwing a NullPointerException that names it. If
 * nothing is missing, it builds the binding through the private constructor. getRoot returns the
 * root that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;

public final class FragmentRegionSelectorDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TranslationTextView selectCancel;

  @NonNull
  public final TranslationTextView selectDone;

  @NonNull
  public final TranslationTextView selectTitleLabel;

  /**
   * Typed as ConstraintLayout, so a view with id topView of another type makes bind throw
   * ClassCastException at its assignment rather than a NullPointerException.
   */
  @NonNull
  public final ConstraintLayout topView;

  private FragmentRegionSelectorDailogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TranslationTextView selectCancel, @NonNull TranslationTextView selectDone,
      @NonNull TranslationTextView selectTitleLabel, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.list = list;
    this.selectCancel = selectCancel;
    this.selectDone = selectDone;
    this.selectTitleLabel = selectTitleLabel;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionSelectorDailogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // This id is read from com.evriren.pgapp.api.R, while the rest come from
      // com.pg.clubpampers.android.pl.R. Each lookup matches only if the value equals the id set
      // on the view in the inflated layout.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The plain R import here is the api module's, so this id and those after it need the full
      // package name to come from the app's own resources.
      id = com.pg.clubpampers.android.pl.R.id.selectCancel;
      TranslationTextView selectCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectCancel == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.selectDone;
      TranslationTextView selectDone = ViewBindings.findChildViewById(rootView, id);
      if (selectDone == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.selectTitleLabel;
      TranslationTextView selectTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleLabel == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentRegionSelectorDailogBinding((ConstraintLayout) rootView, list, selectCancel, selectDone,
          selectTitleLabel, topView);
    }
    // For example, if selectDone is missing, id still holds its id and the message ends in
    // id/selectDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
