/*
 * Binds a dialog heading layout rooted in a ConstraintLayout by finding the close button,
 * description and heading by id. Lookups run in that order, and the first one that returns null
 * aborts with an exception naming its id. Otherwise the three views and the root are kept in final
 * fields.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class DialogHeadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationButton closeButton;

  public final TranslationTextView description;

  public final TranslationTextView heading;

  private DialogHeadingBinding(ConstraintLayout rootView, TranslationButton closeButton,
      TranslationTextView description, TranslationTextView heading) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.heading = heading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view without these children, or a root that is not a ConstraintLayout, fails here at bind
   * time rather than later when a field is used.
   */
  public static DialogHeadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      TranslationButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // description takes its id from com.evriren.pgapp.api.R, while closeButton and heading
      // use the app's R. The layout must carry that exact id, or the lookup returns null.
      id = com.evriren.pgapp.api.R.id.description;
      TranslationTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TranslationTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      return new DialogHeadingBinding((ConstraintLayout) rootView, closeButton, description,
          heading);
    }
    // id still holds the last id tried, so when closeButton is present but description is missing,
    // the message names the description id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
