/*
 * Binds a LinearLayoutCompat section holding two buttons and a wave image. bind finds the
 * add-more-codes button, then the shop-rewards button, then the image, and only once all three are
 * present casts the root for the private constructor. A missing child produces a
 * NullPointerException carrying its resource name; getRoot returns the cast root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public final class FragmentBonusScanSuccessNoTrackerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TranslationButton noTrackerAddMoreCodesButton;

  @NonNull
  public final TranslationButton noTrackerShopRewardsButton;

  @NonNull
  public final AppCompatImageView waveImage;

  /**
   * Both buttons share the TranslationButton type, so swapping the two arguments would compile;
   * bind passes them in the order add-more-codes, then shop-rewards.
   */
  private FragmentBonusScanSuccessNoTrackerSectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TranslationButton noTrackerAddMoreCodesButton,
      @NonNull TranslationButton noTrackerShopRewardsButton,
      @NonNull AppCompatImageView waveImage) {
    this.rootView = rootView;
    this.noTrackerAddMoreCodesButton = noTrackerAddMoreCodesButton;
    this.noTrackerShopRewardsButton = noTrackerShopRewardsButton;
    this.waveImage = waveImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusScanSuccessNoTrackerSectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failing lookup: with the wave image absent, id is
    // R.id.waveImage when the throw runs.
    missingId: {
      id = R.id.noTrackerAddMoreCodesButton;
      TranslationButton noTrackerAddMoreCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (noTrackerAddMoreCodesButton == null) {
        break missingId;
      }

      id = R.id.noTrackerShopRewardsButton;
      TranslationButton noTrackerShopRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (noTrackerShopRewardsButton == null) {
        break missingId;
      }

      id = R.id.waveImage;
      AppCompatImageView waveImage = ViewBindings.findChildViewById(rootView, id);
      if (waveImage == null) {
        break missingId;
      }

      // The cast sits after all lookups, so a root of another type fails with ClassCastException
      // only once every child has been found.
      return new FragmentBonusScanSuccessNoTrackerSectionBinding((LinearLayoutCompat) rootView, noTrackerAddMoreCodesButton,
          noTrackerShopRewardsButton, waveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
