/*
 * Holds the views of a layout whose root is a LinearLayout: a title and a secondary button, both
 * TranslationTextView. bind looks up each child by id in a fixed order and returns a binding only
 * when both are present. Otherwise it throws, naming the first id it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class AbbyyScanValidationDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView dialogFragmentSecondaryButton;

  @NonNull
  public final TranslationTextView dialogFragmentTitle;

  private AbbyyScanValidationDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView dialogFragmentSecondaryButton,
      @NonNull TranslationTextView dialogFragmentTitle) {
    this.rootView = rootView;
    this.dialogFragmentSecondaryButton = dialogFragmentSecondaryButton;
    this.dialogFragmentTitle = dialogFragmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbbyyScanValidationDialogFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing;
    // for example, a missing title leaves id at R.id.dialogFragmentTitle.
    int id;
    missingId: {
      id = R.id.dialogFragmentSecondaryButton;
      TranslationTextView dialogFragmentSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentSecondaryButton == null) {
        break missingId;
      }

      id = R.id.dialogFragmentTitle;
      TranslationTextView dialogFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException, and only after both lookups succeed.
      return new AbbyyScanValidationDialogFragmentBinding((LinearLayout) rootView, dialogFragmentSecondaryButton,
          dialogFragmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
