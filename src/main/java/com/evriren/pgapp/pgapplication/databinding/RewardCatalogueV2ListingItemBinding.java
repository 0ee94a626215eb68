/*
 * Wraps a reward catalogue listing row: a ConstraintLayout root holding a retailer title and a
 * nested RecyclerView. inflate builds the row from its layout resource and passes the root to
 * bind. bind finds the two children in order, casts the root and builds the binding. A missing
 * child ends in a NullPointerException naming the first absent ID.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class RewardCatalogueV2ListingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nestedRecyclerView;

  @NonNull
  public final AppCompatTextView retailerTitle;

  private RewardCatalogueV2ListingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView nestedRecyclerView, @NonNull AppCompatTextView retailerTitle) {
    this.rootView = rootView;
    this.nestedRecyclerView = nestedRecyclerView;
    this.retailerTitle = retailerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCatalogueV2ListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes layout params. When attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.reward_catalogue_v2_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCatalogueV2ListingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If both children are missing, only this first ID is reported because the block exits at
      // the first null.
      id = R.id.rewardNestedRecyclerView;
      RecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewardRetailerTitle;
      AppCompatTextView retailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailerTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new RewardCatalogueV2ListingItemBinding((ConstraintLayout) rootView, nestedRecyclerView,
          retailerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
