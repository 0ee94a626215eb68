/*
 * Binds the IBAN checkbox card layout by looking up the description, error text, error background
 * image, heading and checkbox under the card root. Each lookup must succeed, in that order. The
 * first missing id is reported by name in a NullPointerException. Otherwise all five views go into
 * final fields, with the root cast to CardView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationCheckBox;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;

/**
 * The imported R here is com.evriren.pgapp.api.R, so unqualified ids come from that package.
 * Every other id is qualified with the app's R. The root is a CardView.
 */
public final class IbanCheckBoxBinding implements ViewBinding {
  private final CardView rootView;

  public final TranslationTextView description;

  public final TranslationTextView error;

  /**
   * Named with an underscore to match its layout id error_bg, unlike the camel-case fields around
   * it.
   */
  public final ImageView error_bg;

  public final TranslationTextView heading;

  /**
   * The field name differs from its layout id, which is iban_cb, so searching the layout for
   * ibanCheckBox will not find it.
   */
  public final TranslationCheckBox ibanCheckBox;

  private IbanCheckBoxBinding(CardView rootView, TranslationTextView description,
      TranslationTextView error, ImageView error_bg, TranslationTextView heading,
      TranslationCheckBox ibanCheckBox) {
    this.rootView = rootView;
    this.description = description;
    this.error = error;
    this.error_bg = error_bg;
    this.heading = heading;
    this.ibanCheckBox = ibanCheckBox;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static IbanCheckBoxBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TranslationTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.error;
      TranslationTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.error_bg;
      ImageView error_bg = ViewBindings.findChildViewById(rootView, id);
      if (error_bg == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.heading;
      TranslationTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = com.pg.clubpampers.android.pl.R.id.iban_cb;
      TranslationCheckBox ibanCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ibanCheckBox == null) {
        break missingId;
      }

      return new IbanCheckBoxBinding((CardView) rootView, description, error, error_bg, heading,
          ibanCheckBox);
    }
    // description is tried first, so a layout whose description carries the wrong package's id
    // reports that id even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
