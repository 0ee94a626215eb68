/*
 * Binds a small layout whose ConstraintLayout root holds an auto-transfer text and a send button,
 * exposed as typed public fields. bind finds both children by id, or throws naming the first id
 * that is absent, and getRoot returns the view bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class CashbackOffersHeroPaypalLinkedFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TranslationTextView cashBackAutoTransferText;

  public final TranslationButton sendMyCashBackButton;

  private CashbackOffersHeroPaypalLinkedFragmentBinding(ConstraintLayout rootView,
      TranslationTextView cashBackAutoTransferText, TranslationButton sendMyCashBackButton) {
    this.rootView = rootView;
    this.cashBackAutoTransferText = cashBackAutoTransferText;
    this.sendMyCashBackButton = sendMyCashBackButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the text first and the button second, so if both are absent only the text's id appears
   * in the exception.
   */
  public static CashbackOffersHeroPaypalLinkedFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cashBackAutoTransferText;
      TranslationTextView cashBackAutoTransferText = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAutoTransferText == null) {
        break missingId;
      }

      id = R.id.sendMyCashBackButton;
      TranslationButton sendMyCashBackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMyCashBackButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CashbackOffersHeroPaypalLinkedFragmentBinding((ConstraintLayout) rootView, cashBackAutoTransferText,
          sendMyCashBackButton);
    }
    // Reached only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
