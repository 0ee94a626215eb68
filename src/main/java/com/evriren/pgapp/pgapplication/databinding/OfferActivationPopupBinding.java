/*
 * Wraps an inflated layout whose root is a LinearLayout, exposing two buttons and one ViewStub as
 * final fields. bind resolves the three by id in field order and returns a binding only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class OfferActivationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationButton offerPopupActiveNewOfferButton;

  @NonNull
  public final TranslationButton offerPopupKeepCurrentOfferButton;

  /**
   * Holds the stub itself. Once inflated, a ViewStub removes itself from its parent, so this
   * reference then points at a detached view, and a later bind on the same root no longer finds a
   * ViewStub under this id.
   */
  @NonNull
  public final ViewStub offerPopupOfferViewStub;

  private OfferActivationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationButton offerPopupActiveNewOfferButton,
      @NonNull TranslationButton offerPopupKeepCurrentOfferButton,
      @NonNull ViewStub offerPopupOfferViewStub) {
    this.rootView = rootView;
    this.offerPopupActiveNewOfferButton = offerPopupActiveNewOfferButton;
    this.offerPopupKeepCurrentOfferButton = offerPopupKeepCurrentOfferButton;
    this.offerPopupOfferViewStub = offerPopupOfferViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferActivationPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that a break leaves the failing id for the message
    // after the block.
    int id;
    missingId: {
      id = R.id.offerPopupActiveNewOfferButton;
      TranslationButton offerPopupActiveNewOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (offerPopupActiveNewOfferButton == null) {
        break missingId;
      }

      id = R.id.offerPopupKeepCurrentOfferButton;
      TranslationButton offerPopupKeepCurrentOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (offerPopupKeepCurrentOfferButton == null) {
        break missingId;
      }

      id = R.id.offerPopupOfferViewStub;
      ViewStub offerPopupOfferViewStub = ViewBindings.findChildViewById(rootView, id);
      if (offerPopupOfferViewStub == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to LinearLayout only here,
      // so a root of another type fails with ClassCastException at this point.
      return new OfferActivationPopupBinding((LinearLayout) rootView, offerPopupActiveNewOfferButton,
          offerPopupKeepCurrentOfferButton, offerPopupOfferViewStub);
    }
    // Only a break reaches this line. The message names the first id that returned null, for
    // example offerPopupActiveNewOfferButton when all three views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
