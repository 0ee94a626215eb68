/*
 * Binds a referral card stub rooted at a CardView, exposing its title text and centered button.
 * bind looks up the title, then the button. On success it builds the instance with the root stored
 * twice, as rootView and as cardView. If either child is absent, binding ends with a
 * NullPointerException naming it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class StubReferFriendHomeActionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslationTextView bestNextActionCardTitleText;

  @NonNull
  public final ButtonCentered rafBestNextActionCardButton;

  /**
   * Holds the root card, not a separate child view.
   */
  @NonNull
  public final CardView cardView;

  private StubReferFriendHomeActionCardBinding(@NonNull CardView rootView,
      @NonNull TranslationTextView bestNextActionCardTitleText,
      @NonNull ButtonCentered rafBestNextActionCardButton, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.bestNextActionCardTitleText = bestNextActionCardTitleText;
    this.rafBestNextActionCardButton = rafBestNextActionCardButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubReferFriendHomeActionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bestNextActionCardTitleText;
      TranslationTextView bestNextActionCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bestNextActionCardTitleText == null) {
        break missingId;
      }

      id = R.id.rafBestNextActionCardButton;
      ButtonCentered rafBestNextActionCardButton = ViewBindings.findChildViewById(rootView, id);
      if (rafBestNextActionCardButton == null) {
        break missingId;
      }

      // The card is the root itself, taken by cast after both lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException only when both children exist.
      CardView cardView = (CardView) rootView;

      return new StubReferFriendHomeActionCardBinding((CardView) rootView, bestNextActionCardTitleText,
          rafBestNextActionCardButton, cardView);
    }
    // id holds whichever of the two ids failed: for example rafBestNextActionCardButton when the
    // title was found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
