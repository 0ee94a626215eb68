/*
 * Binds a product header layout. It takes an inflated RelativeLayout root and resolves its
 * divider, close button and title children by id into typed public fields. The container field is
 * the root itself, so container and getRoot() return the same object. Lookups run in field order
 * and stop at the first absent child, which is reported by resource name in a
 * NullPointerException.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleProduct;

  /**
   * Private constructor, reachable only through bind, so every field holds a view that was found.
   */
  private ProductHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull AppCompatImageButton closeButton, @NonNull RelativeLayout container,
      @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.container = container;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup happens here, only a cast of the root. A root of another type throws
      // ClassCastException, but only after the divider and close button were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      return new ProductHeaderBinding((RelativeLayout) rootView, bottomDivider, closeButton,
          container, titleProduct);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, it
    // holds R.id.closeButton if the divider exists but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
