/*
 * Binds a layout with a ConstraintLayout root to a button, a divider view, an information icon and
 * a label. bind finds the four children by id in that order and builds the binding only when all
 * are present. Otherwise it throws with the resource name of the first id not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScanByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton CTA;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView informationIcon;

  @NonNull
  public final TranslationTextView scanByLabel;

  /**
   * Private; bind is the only caller, and it passes the four views already checked for null.
   */
  private ScanByBinding(@NonNull ConstraintLayout rootView, @NonNull TranslationButton CTA,
      @NonNull View dividerLine, @NonNull AppCompatImageView informationIcon,
      @NonNull TranslationTextView scanByLabel) {
    this.rootView = rootView;
    this.CTA = CTA;
    this.dividerLine = dividerLine;
    this.informationIcon = informationIcon;
    this.scanByLabel = scanByLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanByBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is reassigned before each lookup, so after a break it names the failing
    // view. With CTA and dividerLine present but informationIcon absent, the message names
    // informationIcon.
    missingId: {
      id = R.id.CTA;
      TranslationButton CTA = ViewBindings.findChildViewById(rootView, id);
      if (CTA == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.informationIcon;
      AppCompatImageView informationIcon = ViewBindings.findChildViewById(rootView, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.scanByLabel;
      TranslationTextView scanByLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanByLabel == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all four children are found.
      return new ScanByBinding((ConstraintLayout) rootView, CTA, dividerLine, informationIcon,
          scanByLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
