/*
 * Binds a points-detail card: bind looks up a link and a text view under the given root, then
 * casts the root to CardView and stores the three views in final fields that getRoot and the
 * public fields expose.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for a card whose root is a CardView. Both children are required.
 */
public final class ScanSuccessPampersCashPointsDetailSectionBinding implements ViewBinding {
  private final CardView rootView;

  public final UnderlineTextView howToEarnMoreLink;

  public final TranslationTextView pointDetailText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ScanSuccessPampersCashPointsDetailSectionBinding(CardView rootView, UnderlineTextView howToEarnMoreLink,
      TranslationTextView pointDetailText) {
    this.rootView = rootView;
    this.howToEarnMoreLink = howToEarnMoreLink;
    this.pointDetailText = pointDetailText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Fails with a NullPointerException naming howToEarnMoreLink or pointDetailText, whichever is
   * checked first and absent.
   */
  public static ScanSuccessPampersCashPointsDetailSectionBinding bind(View rootView) {
    // Left unassigned here; each path to the throw below sets it first, which Java's
    // definite-assignment rule requires before getResourceName can read it.
    int id;
    missingId: {
      id = R.id.howToEarnMoreLink;
      UnderlineTextView howToEarnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (howToEarnMoreLink == null) {
        break missingId;
      }

      id = R.id.pointDetailText;
      TranslationTextView pointDetailText = ViewBindings.findChildViewById(rootView, id);
      if (pointDetailText == null) {
        break missingId;
      }

      // rootView must itself be a CardView, otherwise this cast throws ClassCastException.
      return new ScanSuccessPampersCashPointsDetailSectionBinding((CardView) rootView, howToEarnMoreLink, pointDetailText);
    }
    // Example: with howToEarnMoreLink present but pointDetailText absent, id equals
    // R.id.pointDetailText and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
