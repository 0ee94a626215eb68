/*
 * Binds a card stub with a button, an image and two title texts, rooted at a CardView. bind casts
 * the root first, then looks up the four children in order: button, image, bottom text, top text.
 * It passes them with the root to the private constructor. The @NonNull marks match what bind
 * enforces: it never returns an instance with a null field, because any absent child stops it with
 * a NullPointerException instead.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StubGermanTShirtActionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ButtonCentered tShirtButton;

  @NonNull
  public final AppCompatImageView tShirtImage;

  @NonNull
  public final TranslationTextView tshirtTitleBottomText;

  @NonNull
  public final TranslationTextView tshirtTitleTopText;

  private StubGermanTShirtActionCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ButtonCentered tShirtButton, @NonNull AppCompatImageView tShirtImage,
      @NonNull TranslationTextView tshirtTitleBottomText,
      @NonNull TranslationTextView tshirtTitleTopText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tShirtButton = tShirtButton;
    this.tShirtImage = tShirtImage;
    this.tshirtTitleBottomText = tshirtTitleBottomText;
    this.tshirtTitleTopText = tshirtTitleTopText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubGermanTShirtActionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked. id is still unassigned here, which the
      // compiler accepts because no break can happen before the first id assignment.
      CardView cardView = (CardView) rootView;

      // The layout id is getTShirtButton while the field is tShirtButton, so the exception would
      // name getTShirtButton.
      id = R.id.getTShirtButton;
      ButtonCentered tShirtButton = ViewBindings.findChildViewById(rootView, id);
      if (tShirtButton == null) {
        break missingId;
      }

      id = R.id.tShirtImage;
      AppCompatImageView tShirtImage = ViewBindings.findChildViewById(rootView, id);
      if (tShirtImage == null) {
        break missingId;
      }

      id = R.id.tshirtTitleBottomText;
      TranslationTextView tshirtTitleBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tshirtTitleBottomText == null) {
        break missingId;
      }

      id = R.id.tshirtTitleTopText;
      TranslationTextView tshirtTitleTopText = ViewBindings.findChildViewById(rootView, id);
      if (tshirtTitleTopText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts give the same object, which is stored in
      // both rootView and cardView.
      return new StubGermanTShirtActionCardBinding((CardView) rootView, cardView, tShirtButton, tShirtImage,
          tshirtTitleBottomText, tshirtTitleTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
