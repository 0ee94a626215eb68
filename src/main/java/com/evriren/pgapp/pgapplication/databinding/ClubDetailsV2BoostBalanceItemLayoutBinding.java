/*
 * Gives typed access to a LinearLayout root and three of its descendants: a CardView and two text
 * views. inflate() builds the layout and hands the new view to bind(). bind() casts the root and
 * looks the three children up by id. It either returns the filled binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ClubDetailsV2BoostBalanceItemLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout container;

  public final CardView cardView;

  public final TranslationTextView subOfferDetail;

  public final TranslationTextView subOfferHeading;

  private ClubDetailsV2BoostBalanceItemLayoutBinding(LinearLayout root, LinearLayout container, CardView cardView,
      TranslationTextView subOfferDetail, TranslationTextView subOfferHeading) {
    this.root = root;
    this.container = container;
    this.cardView = cardView;
    this.subOfferDetail = subOfferDetail;
    this.subOfferHeading = subOfferHeading;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ClubDetailsV2BoostBalanceItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root, and
    // the view is added by hand afterwards. Passing true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.club_details_v2_boost_balance_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClubDetailsV2BoostBalanceItemLayoutBinding bind(View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // container and root are the same LinearLayout. Casting first means a root of the wrong type
      // fails with a ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.subOfferDetail;
      TranslationTextView subOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (subOfferDetail == null) {
        break missingId;
      }

      id = R.id.subOfferHeading;
      TranslationTextView subOfferHeading = ViewBindings.findChildViewById(rootView, id);
      if (subOfferHeading == null) {
        break missingId;
      }

      return new ClubDetailsV2BoostBalanceItemLayoutBinding((LinearLayout) rootView, container, cardView,
          subOfferDetail, subOfferHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
