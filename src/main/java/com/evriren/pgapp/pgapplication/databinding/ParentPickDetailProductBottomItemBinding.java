/*
 * Binds the bottom part of a product detail item whose root is a LinearLayout. bind resolves seven
 * required children by id, from the buy button through the price texts to a divider, and keeps
 * them in final fields. inflate creates the layout from its resource and passes the result
 * straight to bind, so both routes share the same checks. Only the divider is held as a bare View,
 * so callers get no typed API for it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

public final class ParentPickDetailProductBottomItemBinding implements androidx.viewbinding.ViewBinding {
   private final LinearLayout rootView;

   public final View bottomDivider;

   public final ButtonCentered affiliateProductItemBuyNowButton;

   public final HtmlTextView affiliateProductItemParentTipDescription;

   public final TextView affiliateProductItemParentTipTitle;

   public final TextView priceContent;

   public final HtmlTextView priceOrigin;

   public final TextView priceTitle;

   /**
    * Constructor arguments follow lookup order, which puts bottomDivider last even though its
    * field is declared first. Keep both in step when adding a view.
    */
   private ParentPickDetailProductBottomItemBinding(LinearLayout rootView, ButtonCentered buyNowButton,
       HtmlTextView parentTipDescription, TextView parentTipTitle, TextView priceContent,
       HtmlTextView priceOrigin, TextView priceTitle, View bottomDivider) {
      this.rootView = rootView;
      this.affiliateProductItemBuyNowButton = buyNowButton;
      this.affiliateProductItemParentTipDescription = parentTipDescription;
      this.affiliateProductItemParentTipTitle = parentTipTitle;
      this.priceContent = priceContent;
      this.priceOrigin = priceOrigin;
      this.priceTitle = priceTitle;
      this.bottomDivider = bottomDivider;
   }

   public static ParentPickDetailProductBottomItemBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         // Each lookup overwrites id before searching, so at a break the variable holds exactly
         // the id that failed. For a layout missing only the divider, id ends as
         // R.id.bottomDivider.
         id = R.id.affiliateProductItemBuyNowButton;
         ButtonCentered buyNowButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (buyNowButton == null) {
            break missingId;
         }

         id = R.id.affiliateProductItemParentTipDescription;
         HtmlTextView parentTipDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (parentTipDescription == null) {
            break missingId;
         }

         id = R.id.affiliateProductItemParentTipTitle;
         TextView parentTipTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (parentTipTitle == null) {
            break missingId;
         }

         // The three price fields drop the affiliateProductItem prefix that their ids carry, so
         // search the layout by id, not by field name.
         id = R.id.affiliateProductItemPriceContent;
         TextView priceContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (priceContent == null) {
            break missingId;
         }

         id = R.id.affiliateProductItemPriceOrigin;
         HtmlTextView priceOrigin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (priceOrigin == null) {
            break missingId;
         }

         id = R.id.affiliateProductItemPriceTitle;
         TextView priceTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (priceTitle == null) {
            break missingId;
         }

         id = R.id.bottomDivider;
         View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (bottomDivider == null) {
            break missingId;
         }

         // The cast happens only after all seven checks, so a root of another type surfaces as a
         // ClassCastException rather than as the missing-view message.
         return new ParentPickDetailProductBottomItemBinding((LinearLayout) rootView, buyNowButton,
             parentTipDescription, parentTipTitle, priceContent, priceOrigin, priceTitle,
             bottomDivider);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ParentPickDetailProductBottomItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching, so the parent only lends layout parameters. When
      // attachToParent is true, parent must be non-null for addView.
      View root = inflater.inflate(R.layout.parent_pick_detail_product_bottom_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
