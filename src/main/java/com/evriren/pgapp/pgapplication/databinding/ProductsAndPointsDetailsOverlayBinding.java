/*
 * Binds an overlay with a RelativeLayout root to six required children. One is an included layout
 * wrapped as ProductHeaderBinding; the others are a navigation bar, a footer, a nested scroll
 * view, a product header view and a RecyclerView. bind searches for them in order and wraps the
 * include as soon as it is found. It builds the instance only when all six are present; the first
 * absent id ends the labeled block and is reported in a NullPointerException.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomHorizontalNavigationBar;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RecommendedProductFooter;
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RecommendedProductForBaby;
import com.pg.clubpampers.android.pl.R;

public final class ProductsAndPointsDetailsOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view, so the include's inner views are reached through it;
   * it is a different field from productHeader, which is a plain custom view.
   */
  @NonNull
  public final ProductHeaderBinding header;

  @NonNull
  public final CustomHorizontalNavigationBar noOfCoinsNav;

  @NonNull
  public final RecommendedProductFooter productDetailsBottomSection;

  @NonNull
  public final NestedScrollView productDetailsScroll;

  @NonNull
  public final RecommendedProductForBaby productHeader;

  @NonNull
  public final RecyclerView productsRV;

  private ProductsAndPointsDetailsOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ProductHeaderBinding header,
      @NonNull CustomHorizontalNavigationBar noOfCoinsNav,
      @NonNull RecommendedProductFooter productDetailsBottomSection,
      @NonNull NestedScrollView productDetailsScroll,
      @NonNull RecommendedProductForBaby productHeader,
      @NonNull RecyclerView productsRV) {
    this.rootView = rootView;
    this.header = header;
    this.noOfCoinsNav = noOfCoinsNav;
    this.productDetailsBottomSection = productDetailsBottomSection;
    this.productDetailsScroll = productDetailsScroll;
    this.productHeader = productHeader;
    this.productsRV = productsRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsAndPointsDetailsOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because the include's root type is handled by
      // ProductHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if noOfCoinsNav or any later view is missing, this
      // nested binding is created and then dropped when the method throws.
      ProductHeaderBinding binding_header = ProductHeaderBinding.bind(header);

      id = R.id.noOfCoinsNav;
      CustomHorizontalNavigationBar noOfCoinsNav = ViewBindings.findChildViewById(rootView, id);
      if (noOfCoinsNav == null) {
        break missingId;
      }

      id = R.id.productDetailsBottomSection;
      RecommendedProductFooter productDetailsBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsBottomSection == null) {
        break missingId;
      }

      id = R.id.productDetailsScroll;
      NestedScrollView productDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsScroll == null) {
        break missingId;
      }

      id = R.id.productHeader;
      RecommendedProductForBaby productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.productsRV;
      RecyclerView productsRV = ViewBindings.findChildViewById(rootView, id);
      if (productsRV == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed; a root of another type gives
      // ClassCastException here.
      return new ProductsAndPointsDetailsOverlayBinding((RelativeLayout) rootView, binding_header, noOfCoinsNav,
          productDetailsBottomSection, productDetailsScroll, productHeader, productsRV);
    }
    // Only a break lands here. The resource name of the last assigned id becomes the message; for
    // example, it is the productsRV entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
