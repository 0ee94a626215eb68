/*
 * Binds a transfer-error layout with a LinearLayout root to typed fields: an underlined text, an
 * icon, a title, a description and a transfer-again button. bind is the only factory. It looks up
 * the five required children in a fixed order, each time recording the id being searched. The
 * first lookup that returns null jumps past the constructor call to code that resolves that id to
 * its resource name and throws NullPointerException. When all five are found, the root is cast to
 * LinearLayout and the binding is built from the root and the five views.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class PayPalTransferErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlineTextView checkMyPayPalText;

  @NonNull
  public final AppCompatImageView dialogFragmentIcon;

  @NonNull
  public final TranslationTextView payPalTransferErrorDescription;

  @NonNull
  public final TranslationTextView payPalTransferErrorTitle;

  @NonNull
  public final TranslationButton payPalTransferErrorTransferAgainButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PayPalTransferErrorBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineTextView checkMyPayPalText,
      @NonNull AppCompatImageView dialogFragmentIcon,
      @NonNull TranslationTextView payPalTransferErrorDescription,
      @NonNull TranslationTextView payPalTransferErrorTitle,
      @NonNull TranslationButton payPalTransferErrorTransferAgainButton) {
    this.rootView = rootView;
    this.checkMyPayPalText = checkMyPayPalText;
    this.dialogFragmentIcon = dialogFragmentIcon;
    this.payPalTransferErrorDescription = payPalTransferErrorDescription;
    this.payPalTransferErrorTitle = payPalTransferErrorTitle;
    this.payPalTransferErrorTransferAgainButton = payPalTransferErrorTransferAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPalTransferErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with a single break, so the error path below
    // is written once for all five ids.
    missingId: {
      id = R.id.checkMyPayPalText;
      UnderlineTextView checkMyPayPalText = ViewBindings.findChildViewById(rootView, id);
      if (checkMyPayPalText == null) {
        break missingId;
      }

      id = R.id.dialogFragmentIcon;
      AppCompatImageView dialogFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentIcon == null) {
        break missingId;
      }

      id = R.id.payPalTransferErrorDescription;
      TranslationTextView payPalTransferErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (payPalTransferErrorDescription == null) {
        break missingId;
      }

      id = R.id.payPalTransferErrorTitle;
      TranslationTextView payPalTransferErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPalTransferErrorTitle == null) {
        break missingId;
      }

      // Checked last, so if this button and any earlier view are both missing, only the earlier
      // view's id is reported.
      id = R.id.payPalTransferErrorTransferAgainButton;
      TranslationButton payPalTransferErrorTransferAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (payPalTransferErrorTransferAgainButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // all five children are present.
      return new PayPalTransferErrorBinding((LinearLayout) rootView, checkMyPayPalText,
          dialogFragmentIcon, payPalTransferErrorDescription, payPalTransferErrorTitle,
          payPalTransferErrorTransferAgainButton);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null;
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
