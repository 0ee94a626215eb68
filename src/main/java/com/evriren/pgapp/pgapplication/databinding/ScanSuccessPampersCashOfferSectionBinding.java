/*
 * Binds a LinearLayout section made of a title text view and an included offer layout. bind finds
 * the included layout's root by id and passes it to HomeFeedActiveOfferAdHocItemBinding.bind, so
 * the offer is exposed as a nested binding and not as a raw view. Lookups stop at the first
 * missing id, and a NullPointerException names that id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessPampersCashOfferSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; its fields give access to the views inside the included offer layout.
   */
  @NonNull
  public final HomeFeedActiveOfferAdHocItemBinding scanSuccessOffer;

  @NonNull
  public final AppCompatTextView scanSuccessOfferTitle;

  private ScanSuccessPampersCashOfferSectionBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFeedActiveOfferAdHocItemBinding scanSuccessOffer,
      @NonNull AppCompatTextView scanSuccessOfferTitle) {
    this.rootView = rootView;
    this.scanSuccessOffer = scanSuccessOffer;
    this.scanSuccessOfferTitle = scanSuccessOfferTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSuccessPampersCashOfferSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanSuccessOffer;
      // Kept as a plain View until the nested binding wraps it.
      View scanSuccessOffer = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessOffer == null) {
        break missingId;
      }
      // The nested bind validates the offer layout's own children before the title lookup runs, so
      // a gap inside the offer is reported first.
      HomeFeedActiveOfferAdHocItemBinding binding_scanSuccessOffer = HomeFeedActiveOfferAdHocItemBinding.bind(scanSuccessOffer);

      id = R.id.scanSuccessOfferTitle;
      AppCompatTextView scanSuccessOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessOfferTitle == null) {
        break missingId;
      }

      // Reached only when the nested binding and the title both exist; the root must be a
      // LinearLayout.
      return new ScanSuccessPampersCashOfferSectionBinding((LinearLayout) rootView, binding_scanSuccessOffer,
          scanSuccessOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
