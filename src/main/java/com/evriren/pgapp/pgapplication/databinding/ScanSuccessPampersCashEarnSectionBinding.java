/*
 * Binds a LinearLayout section with a single text view. bind finds that view by id or throws a
 * NullPointerException naming the id when it is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessPampersCashEarnSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView scanSuccessPointContentText;

  private ScanSuccessPampersCashEarnSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView scanSuccessPointContentText) {
    this.rootView = rootView;
    this.scanSuccessPointContentText = scanSuccessPointContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated section root; only the views below it are searched.
   */
  @NonNull
  public static ScanSuccessPampersCashEarnSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanSuccessPointContentText;
      TranslationTextView scanSuccessPointContentText = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessPointContentText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once the text view has been found.
      return new ScanSuccessPampersCashEarnSectionBinding((LinearLayout) rootView, scanSuccessPointContentText);
    }
    // id can only be R.id.scanSuccessPointContentText here, since that is the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
