/*
 * Binds a list item laid out as a LinearLayout holding a divider, a product image, a learn-more
 * button and three translation text views, and exposes each as a final field. inflate builds the
 * view from products_and_points_list_item and passes it to bind. bind checks every child in a
 * fixed order and fails on the first absent one. getRoot returns the LinearLayout root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProductsAndPointsListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View dividerView;

  public final ImageView productImage;

  public final TranslationButton learnMoreButton;

  public final TranslationTextView pointsTextView;

  public final TranslationTextView shortDescriptionTextView;

  public final TranslationTextView titleTextView;

  private ProductsAndPointsListItemBinding(LinearLayout rootView, View dividerView,
      ImageView productImage, TranslationButton learnMoreButton, TranslationTextView pointsTextView,
      TranslationTextView shortDescriptionTextView, TranslationTextView titleTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.productImage = productImage;
    this.learnMoreButton = learnMoreButton;
    this.pointsTextView = pointsTextView;
    this.shortDescriptionTextView = shortDescriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in constructor order, and the first null breaks out with id still holding that
   * child's id. So only one missing view is reported per failure, even when several are absent.
   * All six children are required; none may be null in a returned binding.
   */
  public static ProductsAndPointsListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Several fields are found under ids that differ from their field names, so renaming a field
      // does not change which view it binds.
      id = R.id.productAndPointsProductsImageView;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productsAndPointsLearnMoreButton;
      TranslationButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.productsAndPointsPointsTextView;
      TranslationTextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.productsAndPointsShortDescriptionTextView;
      TranslationTextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.productsAndPointsTitleTextView;
      TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ProductsAndPointsListItemBinding((LinearLayout) rootView, dividerView, productImage,
          learnMoreButton, pointsTextView, shortDescriptionTextView, titleTextView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductsAndPointsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes inflate
    // return the item itself rather than the parent, which bind needs. When attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.products_and_points_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
