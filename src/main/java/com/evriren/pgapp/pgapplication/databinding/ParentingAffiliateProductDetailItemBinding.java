/*
 * Binds one product detail row, a LinearLayout holding a title text, a content text and a divider,
 * and exposes them as final fields. inflate inflates the layout and delegates to bind, which looks
 * up each child by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ParentingAffiliateProductDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView detailContent;

  @NonNull
  public final AppCompatTextView detailTitle;

  @NonNull
  public final View divider;

  private ParentingAffiliateProductDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView detailContent, @NonNull AppCompatTextView detailTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.detailTitle = detailTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentingAffiliateProductDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the resource IDs: detailContent comes from
      // affiliateProductItemDetailContent and detailTitle from affiliateProductItemDetailTitle.
      // Layout edits must keep those IDs, not the field names.
      id = R.id.affiliateProductItemDetailContent;
      AppCompatTextView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.affiliateProductItemDetailTitle;
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ParentingAffiliateProductDetailItemBinding((LinearLayout) rootView, detailContent,
          detailTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParentingAffiliateProductDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.parenting_affiliate_product_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
