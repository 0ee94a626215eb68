/*
 * Binds an offer tile whose root is a FrameLayout, holding a CardView, an image and a footer
 * wrapped in a ScanByBinding. inflate creates the layout and hands its root to bind, which looks
 * up each child by ID in order and throws on the first one missing. The footer's nested binding is
 * built before the image is looked up.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class OfferTileBoosterSectionItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewMyRewardsWidget;

  /**
   * A nested binding over the footer subtree rather than a view; the footer's own views are
   * reached through this object.
   */
  @NonNull
  public final ScanByBinding footer;

  @NonNull
  public final AppCompatImageView offerImage;

  private OfferTileBoosterSectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewMyRewardsWidget, @NonNull ScanByBinding footer,
      @NonNull AppCompatImageView offerImage) {
    this.rootView = rootView;
    this.cardViewMyRewardsWidget = cardViewMyRewardsWidget;
    this.footer = footer;
    this.offerImage = offerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferTileBoosterSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewMyRewardsWidget;
      CardView cardViewMyRewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyRewardsWidget == null) {
        break missingId;
      }

      id = R.id.footer;
      // Kept as a plain View; it is passed to ScanByBinding.bind on the next step rather than
      // stored.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ScanByBinding binding_footer = ScanByBinding.bind(footer);

      id = R.id.offerImage;
      AppCompatImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      return new OfferTileBoosterSectionItemBinding((FrameLayout) rootView, cardViewMyRewardsWidget,
          binding_footer, offerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfferTileBoosterSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root itself, not the
    // parent, which is what bind expects; attaching is then done by hand. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.offer_tile_booster_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
