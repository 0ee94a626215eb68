/*
 * Holds the single title view of a ConstraintLayout-rooted header; the two wallet bindings call
 * bind on their included header view, so an error thrown here escapes from their bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/** Binding for the cash-back header that the cash-back screens include above their content. */
public final class CashBackHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationTextView titleText;

  private CashBackHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.titleText;
    // The title must sit below rootView and be a TranslationTextView; a view of another class
    // under this id throws ClassCastException on assignment.
    TranslationTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with the title found, after which the root cast fails for any root that is not
    // a ConstraintLayout.
    return new CashBackHeaderBinding((ConstraintLayout) rootView, titleText);
  }
}
