/*
 * Binds a rewards catalogue section: a RecyclerView, a button and a heading under a LinearLayout
 * root. bind throws a NullPointerException naming the first of the three ids it cannot find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ClubDetailsV2RewardsCatalogueLayoutBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView clubDetailsV2RewardsRV;

  public final TranslationButton openRewardCatalogue;

  public final TranslationTextView usePampersCashHeadingH2;

  private ClubDetailsV2RewardsCatalogueLayoutBinding(LinearLayout rootView, RecyclerView clubDetailsV2RewardsRV,
      TranslationButton openRewardCatalogue, TranslationTextView usePampersCashHeadingH2) {
    this.rootView = rootView;
    this.clubDetailsV2RewardsRV = clubDetailsV2RewardsRV;
    this.openRewardCatalogue = openRewardCatalogue;
    this.usePampersCashHeadingH2 = usePampersCashHeadingH2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClubDetailsV2RewardsCatalogueLayoutBinding bind(View rootView) {
    // Set before each lookup, so that after a break it names the view that was not found. For
    // example, with only openRewardCatalogue missing, the RecyclerView lookup succeeds and the
    // message names openRewardCatalogue.
    int id;
    missingId: {
      id = R.id.clubDetailsV2RewardsRV;
      RecyclerView clubDetailsV2RewardsRV = ViewBindings.findChildViewById(rootView, id);
      if (clubDetailsV2RewardsRV == null) {
        break missingId;
      }

      id = R.id.openRewardCatalogue;
      TranslationButton openRewardCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (openRewardCatalogue == null) {
        break missingId;
      }

      id = R.id.usePampersCashHeadingH2;
      TranslationTextView usePampersCashHeadingH2 = ViewBindings.findChildViewById(rootView, id);
      if (usePampersCashHeadingH2 == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all three children exist. Any other root type
      // throws ClassCastException here.
      return new ClubDetailsV2RewardsCatalogueLayoutBinding((LinearLayout) rootView, clubDetailsV2RewardsRV,
          openRewardCatalogue, usePampersCashHeadingH2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
