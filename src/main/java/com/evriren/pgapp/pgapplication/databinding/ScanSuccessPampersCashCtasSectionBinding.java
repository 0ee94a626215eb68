/*
 * Binds a LinearLayout section holding two buttons, a finish button and a more-code button, and
 * exposes both as final fields. bind checks the finish button first and then the more-code button,
 * and it throws a NullPointerException that names the first id whose view is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessPampersCashCtasSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.scanSuccessFinishButton.
   */
  @NonNull
  public final TranslationButton scanSuccessFinishButton;

  /**
   * Found under R.id.scanSuccessMoreCodeButton.
   */
  @NonNull
  public final TranslationButton scanSuccessMoreCodeButton;

  private ScanSuccessPampersCashCtasSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationButton scanSuccessFinishButton,
      @NonNull TranslationButton scanSuccessMoreCodeButton) {
    this.rootView = rootView;
    this.scanSuccessFinishButton = scanSuccessFinishButton;
    this.scanSuccessMoreCodeButton = scanSuccessMoreCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup's result type comes from the variable it is assigned to, so a view under the right
   * id but not a TranslationButton throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ScanSuccessPampersCashCtasSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.scanSuccessFinishButton;
      TranslationButton scanSuccessFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessFinishButton == null) {
        break missingId;
      }

      id = R.id.scanSuccessMoreCodeButton;
      TranslationButton scanSuccessMoreCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessMoreCodeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise.
      return new ScanSuccessPampersCashCtasSectionBinding((LinearLayout) rootView, scanSuccessFinishButton,
          scanSuccessMoreCodeButton);
    }
    // If both buttons are absent, only the finish button is reported, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
