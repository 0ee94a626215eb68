/*
 * Binds a list layout whose ConstraintLayout root holds a handle card, a RecyclerView, a label and
 * a top view. bind checks the four ids in order and stops at the first missing one, throwing a
 * NullPointerException built from that id's resource name. When all four are present, it builds
 * the binding with the root cast to ConstraintLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id handle, not handleCard.
   */
  @NonNull
  public final CardView handleCard;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TranslationTextView selectTypeLabel;

  /**
   * Kept as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View topView;

  private FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView handleCard, @NonNull RecyclerView list,
      @NonNull TranslationTextView selectTypeLabel, @NonNull View topView) {
    this.rootView = rootView;
    this.handleCard = handleCard;
    this.list = list;
    this.selectTypeLabel = selectTypeLabel;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handle;
      CardView handleCard = ViewBindings.findChildViewById(rootView, id);
      if (handleCard == null) {
        break missingId;
      }

      // This list id comes from com.evriren.pgapp.api.R, another module's resources. The
      // layout must reference that id, not one from the app's own R.
      id = com.evriren.pgapp.api.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selectTypeLabel;
      TranslationTextView selectTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeLabel == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentRedemptionCheckoutDeliveryAddressStreetTypeSelectorDialogListBinding((ConstraintLayout) rootView, handleCard, list,
          selectTypeLabel, topView);
    }
    // Only reached through a break, so id is the one the failed step set; for example, a missing
    // label gives a name ending in id/selectTypeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
