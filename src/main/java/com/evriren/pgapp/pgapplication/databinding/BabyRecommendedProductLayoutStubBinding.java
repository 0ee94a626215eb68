/*
 * Wraps a view inflated from the baby_recommended_product_layout_stub layout and exposes its root
 * and four required child views as typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and either constructs the binding or
 * throws an exception that names the first id it could not find.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class BabyRecommendedProductLayoutStubBinding implements ViewBinding {

  /**
   * Holds the same cast root object as rootView, so rootLayout and getRoot() return one object.
   */
  public final ConstraintLayout rootLayout;

  private final ConstraintLayout rootView;

  public final TranslationTextView recommendedFor;

  public final ImageView recommendedProductImage;

  public final TranslationTextView subTitle;

  public final TranslationTextView title;

  private BabyRecommendedProductLayoutStubBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      TranslationTextView recommendedFor, ImageView recommendedProductImage,
      TranslationTextView subTitle, TranslationTextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.recommendedFor = recommendedFor;
    this.recommendedProductImage = recommendedProductImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BabyRecommendedProductLayoutStubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view, which is done below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.baby_recommended_product_layout_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BabyRecommendedProductLayoutStubBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id being searched, so the
    // code after it reports the first missing view.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than a missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recommendedFor;
      TranslationTextView recommendedFor = ViewBindings.findChildViewById(rootView, id);
      if (recommendedFor == null) {
        break missingId;
      }

      id = R.id.recommendedProductImage;
      ImageView recommendedProductImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductImage == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TranslationTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from the com.pg.daos R class.
      id = com.pg.daos.R.id.title;
      TranslationTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BabyRecommendedProductLayoutStubBinding((ConstraintLayout) rootView, rootLayout,
          recommendedFor, recommendedProductImage, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
