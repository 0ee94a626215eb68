/*
 * Binds an offer layout whose LinearLayout root holds an image frame, an offer image, a
 * placeholder image and an underlined details link. bind checks the four children in order inside
 * a labelled block and breaks out at the first null, so the throw names that id. It constructs the
 * binding only when all four are present.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class InactiveOfferTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout offerImageViewLayout;

  @NonNull
  public final AppCompatImageView offerItemImageView;

  /**
   * Both offerItemImageView and this placeholder are required, so the layout must contain both
   * views for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView offerItemImageViewPlaceholder;

  /**
   * Bound from R.id.seeOfferDetailsCTA; the constructor parameter spells it seeOfferDetailsCta.
   */
  @NonNull
  public final UnderlineTextView seeOfferDetailsCTA;

  private InactiveOfferTopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout offerImageViewLayout,
      @NonNull AppCompatImageView offerItemImageView,
      @NonNull AppCompatImageView offerItemImageViewPlaceholder,
      @NonNull UnderlineTextView seeOfferDetailsCta) {
    this.rootView = rootView;
    this.offerImageViewLayout = offerImageViewLayout;
    this.offerItemImageView = offerItemImageView;
    this.offerItemImageViewPlaceholder = offerItemImageViewPlaceholder;
    this.seeOfferDetailsCTA = seeOfferDetailsCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InactiveOfferTopBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the message after the block names the first missing view. For
    // example, if only seeOfferDetailsCTA is absent, id is R.id.seeOfferDetailsCTA.
    int id;
    missingId: {
      id = R.id.offerImageViewLayout;
      FrameLayout offerImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerImageViewLayout == null) {
        break missingId;
      }

      id = R.id.offerItemImageView;
      AppCompatImageView offerItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerItemImageView == null) {
        break missingId;
      }

      id = R.id.offerItemImageViewPlaceholder;
      AppCompatImageView offerItemImageViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (offerItemImageViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.seeOfferDetailsCTA;
      UnderlineTextView seeOfferDetailsCta = ViewBindings.findChildViewById(rootView, id);
      if (seeOfferDetailsCta == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout but
      // has all four children throws ClassCastException instead of the missing-view exception.
      return new InactiveOfferTopBinding((LinearLayout) rootView, offerImageViewLayout, offerItemImageView,
          offerItemImageViewPlaceholder, seeOfferDetailsCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
