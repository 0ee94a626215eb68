/*
 * Wraps an already inflated scroll layout: its two header children are found by id and each is
 * wrapped in its own nested binding, so callers reach header views without further lookups. The
 * root is exposed both through getRoot and through the scrollView field.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.pg.clubpampers.android.pl.R;

public final class CashbackScrollBinding implements androidx.viewbinding.ViewBinding {
   private final ScrollView rootView;

   public final CashBackHeaderBinding cashbackHeader;

   public final TopHeaderBinding topHeader;

   public final ScrollView scrollView;

   private CashbackScrollBinding(ScrollView rootView, CashBackHeaderBinding cashbackHeader,
       TopHeaderBinding topHeader, ScrollView scrollView) {
      this.rootView = rootView;
      this.cashbackHeader = cashbackHeader;
      this.topHeader = topHeader;
      this.scrollView = scrollView;
   }

   public static CashbackScrollBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      // If both headers are missing, the exception names Cashbackheader's id, because that lookup
      // runs first and breaks out before TopHeader is checked.
      missingId: {
         id = R.id.Cashbackheader;
         View Cashbackheader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (Cashbackheader == null) {
            break missingId;
         }
         CashBackHeaderBinding cashbackHeader = CashBackHeaderBinding.bind(Cashbackheader);

         id = R.id.TopHeader;
         View TopHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (TopHeader == null) {
            break missingId;
         }
         TopHeaderBinding topHeader = TopHeaderBinding.bind(TopHeader);

         // The root is taken as the scroll view itself, so scrollView and getRoot return the same
         // object. A root of any other type fails here with a ClassCastException.
         ScrollView scrollView = (ScrollView) rootView;

         return new CashbackScrollBinding((ScrollView) rootView, cashbackHeader, topHeader, scrollView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ScrollView getRoot() {
      return rootView;
   }
}
