package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for a CardView holding a primary button and a close control. Both are required children.
 */
public final class WinConsentDialogLayoutBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * closeButton is typed as TranslationTextView, so the view with the closeButton id in the layout
   * must be that type or a subclass.
   */
  public final TranslationTextView closeButton;

  public final TranslationButton primaryButton;

  private WinConsentDialogLayoutBinding(CardView rootView, TranslationTextView closeButton,
      TranslationButton primaryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The first required child that is missing is named in the thrown NullPointerException.
   */
  public static WinConsentDialogLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      TranslationTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      return new WinConsentDialogLayoutBinding((CardView) rootView, closeButton, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
