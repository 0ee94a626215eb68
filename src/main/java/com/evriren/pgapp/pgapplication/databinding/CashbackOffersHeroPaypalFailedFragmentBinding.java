/*
 * Binds a small layout whose ConstraintLayout root holds a failure subtitle and a details button.
 * bind looks up the two children in order and throws, naming the first one absent. Otherwise it
 * returns an instance whose getRoot is the view that was passed in.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashbackOffersHeroPaypalFailedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView cashBackFailSubtitle;

  @NonNull
  public final TranslationButton showDetailButton;

  private CashbackOffersHeroPaypalFailedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView cashBackFailSubtitle,
      @NonNull TranslationButton showDetailButton) {
    this.rootView = rootView;
    this.cashBackFailSubtitle = cashBackFailSubtitle;
    this.showDetailButton = showDetailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackOffersHeroPaypalFailedFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cashBackFailSubtitle;
      TranslationTextView cashBackFailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cashBackFailSubtitle == null) {
        break missingId;
      }

      // The id is overwritten only after the subtitle is found, so a failure here reports the
      // button's id and not the subtitle's.
      id = R.id.showDetailButton;
      TranslationButton showDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (showDetailButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even after both lookups pass.
      return new CashbackOffersHeroPaypalFailedFragmentBinding((ConstraintLayout) rootView, cashBackFailSubtitle,
          showDetailButton);
    }
    // The NullPointerException carries the resource name of the missing view; no null value is
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
