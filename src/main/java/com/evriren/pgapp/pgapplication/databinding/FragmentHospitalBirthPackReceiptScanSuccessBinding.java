/*
 * Binds a receipt-scan success screen: a NestedScrollView root holding a close button, an image,
 * an order button, an inner ConstraintLayout and three text views. bind looks up seven children in
 * order and throws at the first missing one. The scroll view becomes the root that getRoot
 * returns. Two fields have similar names: rootView_ is the scroll-view root, while the public
 * rootView is the inner layout with id rootView.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentHospitalBirthPackReceiptScanSuccessBinding implements ViewBinding {
  /**
   * The underscore separates the actual binding root from the public rootView field below. getRoot
   * returns this one.
   */
  private final NestedScrollView rootView_;

  public final AppCompatImageButton closeButton;

  public final ImageView imageView;

  public final TranslationButton orderCouponButton;

  /**
   * This is a child found by the id rootView, not the binding root. Callers who want the scroll
   * view should use getRoot.
   */
  public final ConstraintLayout rootView;

  public final TranslationTextView scanSuccessDescription;

  public final TranslationTextView scanSuccessHeading;

  public final TranslationTextView scanSuccessSubDescription;

  /**
   * The rootView parameter fills rootView_, and rootView2 fills the public rootView, so the names
   * do not line up with the fields they set.
   */
  private FragmentHospitalBirthPackReceiptScanSuccessBinding(NestedScrollView rootView, AppCompatImageButton closeButton,
      ImageView imageView, TranslationButton orderCouponCTA, ConstraintLayout rootView2,
      TranslationTextView scanSuccessDescription, TranslationTextView scanSuccessHeading,
      TranslationTextView scanSuccessSubDescription) {
    this.rootView_ = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.orderCouponButton = orderCouponCTA;
    this.rootView = rootView2;
    this.scanSuccessDescription = scanSuccessDescription;
    this.scanSuccessHeading = scanSuccessHeading;
    this.scanSuccessSubDescription = scanSuccessSubDescription;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView_;
  }

  public static FragmentHospitalBirthPackReceiptScanSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      // The close button is looked up under closeIcon, an id whose name differs from the field. A
      // view with that id must be an AppCompatImageButton, or the assignment throws
      // ClassCastException.
      id = R.id.closeIcon;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderCouponCTA;
      TranslationButton orderCouponCTA = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponCTA == null) {
        break missingId;
      }

      // Here the parameter rootView is the scroll view being bound. rootView2 is the child found
      // by the id rootView, and it becomes the public rootView field.
      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.scanSuccessDescription;
      TranslationTextView scanSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessDescription == null) {
        break missingId;
      }

      id = R.id.scanSuccessHeading;
      TranslationTextView scanSuccessHeading = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessHeading == null) {
        break missingId;
      }

      id = R.id.scanSuccessSubDescription;
      TranslationTextView scanSuccessSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessSubDescription == null) {
        break missingId;
      }

      // The scroll-view cast runs only after all seven children were found, so a missing child is
      // reported before a root of the wrong type.
      return new FragmentHospitalBirthPackReceiptScanSuccessBinding((NestedScrollView) rootView, closeButton, imageView,
          orderCouponCTA, rootView2, scanSuccessDescription, scanSuccessHeading,
          scanSuccessSubDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
