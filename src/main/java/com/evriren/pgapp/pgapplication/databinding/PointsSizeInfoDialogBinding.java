/*
 * Binds a small dialog layout with a ConstraintLayout root to its close button, icon and
 * information text. bind checks the three ids in order and returns a new binding once all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class PointsSizeInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslationButton closeButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TranslationTextView informationText;

  private PointsSizeInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslationButton closeButton, @NonNull ImageView infoIcon,
      @NonNull TranslationTextView informationText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoIcon = infoIcon;
    this.informationText = informationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if closeButton is found but infoIcon is missing, the break leaves id at
   * R.id.infoIcon, and informationText is never searched.
   */
  @NonNull
  public static PointsSizeInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      TranslationButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.informationText;
      TranslationTextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      return new PointsSizeInfoDialogBinding((ConstraintLayout) rootView, closeButton, infoIcon,
          informationText);
    }
    // Only a break reaches here; getResourceName renders the id as its full package:type/name
    // string, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
