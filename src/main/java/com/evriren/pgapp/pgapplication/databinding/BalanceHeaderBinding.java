/*
 * Holds typed references to four child views of a balance header, all found by ID under a given
 * root view. bind looks each one up in turn and builds the holder only if all four are found. The
 * first missing ID ends the search and is reported by its resource name in a NullPointerException.
 * There is no inflate method, so callers must pass an already inflated view, and the root is kept
 * as a plain View with no cast.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class BalanceHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final TranslationTextView headingOne;

  @NonNull
  public final TranslationTextView headingTwo;

  @NonNull
  public final TranslationTextView pointsEarnedTextView;

  private BalanceHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout balanceContainer, @NonNull TranslationTextView headingOne,
      @NonNull TranslationTextView headingTwo,
      @NonNull TranslationTextView pointsEarnedTextView) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.headingOne = headingOne;
    this.headingTwo = headingTwo;
    this.pointsEarnedTextView = pointsEarnedTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup failed.
    missingId: {
      id = R.id.balanceContainer;
      ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.headingOne;
      TranslationTextView headingOne = ViewBindings.findChildViewById(rootView, id);
      if (headingOne == null) {
        break missingId;
      }

      id = R.id.headingTwo;
      TranslationTextView headingTwo = ViewBindings.findChildViewById(rootView, id);
      if (headingTwo == null) {
        break missingId;
      }

      id = R.id.pointsEarnedTextView;
      TranslationTextView pointsEarnedTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarnedTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new BalanceHeaderBinding(rootView, balanceContainer, headingOne, headingTwo,
          pointsEarnedTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
