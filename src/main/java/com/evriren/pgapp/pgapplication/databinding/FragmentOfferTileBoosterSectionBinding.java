/*
 * Binds a section with a heading and a RecyclerView under a LinearLayout root. bind finds the two
 * in order and returns an immutable holder, or throws a NullPointerException naming whichever was
 * missing first.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentOfferTileBoosterSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslationTextView heading;

  @NonNull
  public final RecyclerView offerTileBoosterRV;

  private FragmentOfferTileBoosterSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TranslationTextView heading, @NonNull RecyclerView offerTileBoosterRV) {
    this.rootView = rootView;
    this.heading = heading;
    this.offerTileBoosterRV = offerTileBoosterRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferTileBoosterSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If heading is absent, the search stops here and offerTileBoosterRV is never looked up.
      id = R.id.heading;
      TranslationTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.offerTileBoosterRV;
      RecyclerView offerTileBoosterRV = ViewBindings.findChildViewById(rootView, id);
      if (offerTileBoosterRV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, and only once both views are found.
      return new FragmentOfferTileBoosterSectionBinding((LinearLayout) rootView, heading, offerTileBoosterRV);
    }
    // getResourceName converts id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
