/*
 * Turns an already inflated view into a typed handle for its RecyclerView: bind looks up
 * productAndPointsRecyclerView among the root's descendants, casts the root to LinearLayout and
 * returns both, or throws NullPointerException when the child is absent. No inflate method exists,
 * so callers inflate the layout first.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

/**
 * Wraps a LinearLayout root holding one RecyclerView. bind fails unless that child id is present
 * below the root.
 */
public final class ProductsAndPointsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productAndPointsRecyclerView;

  private ProductsAndPointsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productAndPointsRecyclerView) {
    this.rootView = rootView;
    this.productAndPointsRecyclerView = productAndPointsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsAndPointsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared throw below, with id still set to the
    // ID that was not found.
    missingId: {
      id = R.id.productAndPointsRecyclerView;
      RecyclerView productAndPointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productAndPointsRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view message.
      return new ProductsAndPointsListFragmentBinding((LinearLayout) rootView, productAndPointsRecyclerView);
    }
    // The message carries the full resource name, ending in id/productAndPointsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
