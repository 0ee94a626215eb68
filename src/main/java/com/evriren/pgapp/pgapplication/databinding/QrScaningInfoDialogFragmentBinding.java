/*
 * Binds a dialog layout rooted in a LinearLayout that holds two TranslationButtons, primary and
 * secondary. bind finds both by id and throws, naming whichever is missing first, so a returned
 * binding never holds a null button.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class QrScaningInfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationButton primaryButton;

  @NonNull
  public final TranslationButton secondaryButton;

  /**
   * Both parameters have the same type, so only their position tells primary from secondary;
   * swapping the arguments in bind would still compile.
   */
  private QrScaningInfoDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationButton primaryButton, @NonNull TranslationButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScaningInfoDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TranslationButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new QrScaningInfoDialogFragmentBinding((LinearLayout) rootView, primaryButton, secondaryButton);
    }
    // If primaryButton is missing, secondaryButton is never looked up and the message names
    // primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
