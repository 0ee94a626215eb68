/*
 * Gives typed access to a card stub whose root is a CardView holding a title, a description and a
 * centered button. bind checks the description, then the title, then the button by id, and calls
 * the private constructor only after all succeed. getRoot returns the same card, and the cardView
 * field holds that same object.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StubCashBackAutoTransferNextActionCardBinding implements ViewBinding {
  private final CardView rootView;

  public final TranslationTextView autoTransferNextActionCardDescription;

  public final TranslationTextView autoTransferNextActionCardTitle;

  /**
   * Same object as the root. bind takes it by casting the root view instead of searching for it.
   */
  public final CardView cardView;

  public final ButtonCentered linkItNowButton;

  private StubCashBackAutoTransferNextActionCardBinding(CardView rootView,
      TranslationTextView autoTransferNextActionCardDescription,
      TranslationTextView autoTransferNextActionCardTitle, CardView cardView,
      ButtonCentered linkItNowButton) {
    this.rootView = rootView;
    this.autoTransferNextActionCardDescription = autoTransferNextActionCardDescription;
    this.autoTransferNextActionCardTitle = autoTransferNextActionCardTitle;
    this.cardView = cardView;
    this.linkItNowButton = linkItNowButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static StubCashBackAutoTransferNextActionCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.autoTransferNextActionCardDescription;
      TranslationTextView autoTransferNextActionCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoTransferNextActionCardDescription == null) {
        break missingId;
      }

      id = R.id.autoTransferNextActionCardTitle;
      TranslationTextView autoTransferNextActionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTransferNextActionCardTitle == null) {
        break missingId;
      }

      // findChildViewById searches below the root and skips the root itself, so the card is taken
      // by casting. This cast runs before the button lookup, so a root that is not a CardView
      // throws ClassCastException even when the button is absent.
      CardView cardView = (CardView) rootView;

      // Looked up by the layout id link_it_now_button, not by the field name. That id is the name
      // the exception message shows if this button is absent.
      id = R.id.link_it_now_button;
      ButtonCentered linkItNowButton = ViewBindings.findChildViewById(rootView, id);
      if (linkItNowButton == null) {
        break missingId;
      }

      return new StubCashBackAutoTransferNextActionCardBinding((CardView) rootView,
          autoTransferNextActionCardDescription, autoTransferNextActionCardTitle, cardView,
          linkItNowButton);
    }
    // Reached only through a break. getResourceName turns the stored int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
