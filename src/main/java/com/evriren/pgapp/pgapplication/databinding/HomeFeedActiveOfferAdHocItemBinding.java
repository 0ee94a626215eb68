/*
 * Binds the ad hoc active offer card. bind locates the footnote, the segmented progress bar, the
 * progress description and the top section by id. The top section is handed to
 * InactiveOfferTopBinding.bind, so its own children are reached through a nested binding. inflate
 * builds the card from its layout and then calls bind. The root must be a CardView, because bind
 * casts it before construction.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.SegmentedProgressBar;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedActiveOfferAdHocItemBinding implements androidx.viewbinding.ViewBinding {
   private final CardView rootView;

   public final HtmlTextView activeOfferFootNote;

   public final SegmentedProgressBar progressBar;

   public final HtmlTextView progressDescription;

   public final InactiveOfferTopBinding topBinding;

   private HomeFeedActiveOfferAdHocItemBinding(CardView rootView, HtmlTextView footNote,
       SegmentedProgressBar progressBar, HtmlTextView progressDescription,
       InactiveOfferTopBinding topBinding) {
      this.rootView = rootView;
      this.activeOfferFootNote = footNote;
      this.progressBar = progressBar;
      this.progressDescription = progressDescription;
      this.topBinding = topBinding;
   }

   public static HomeFeedActiveOfferAdHocItemBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         // Lookups run in the order footnote, progress bar, description, top view. For example,
         // with both the progress bar and the top view absent, the message names
         // activeOfferProgressBar.
         id = R.id.activeOfferFootNote;
         HtmlTextView footNote = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (footNote == null) {
            break missingId;
         }

         id = R.id.activeOfferProgressBar;
         SegmentedProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.activeOfferProgressDescription;
         HtmlTextView progressDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (progressDescription == null) {
            break missingId;
         }

         // Found as a plain View because it is not stored itself; only its nested binding is kept
         // in topBinding.
         id = R.id.activeOfferTopView;
         View activeOfferTopView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (activeOfferTopView == null) {
            break missingId;
         }
         InactiveOfferTopBinding topBinding = InactiveOfferTopBinding.bind(activeOfferTopView);

         // The cast comes after every lookup, so a missing child is reported before a wrong root
         // type would raise a ClassCastException.
         return new HomeFeedActiveOfferAdHocItemBinding((CardView) rootView, footNote, progressBar,
             progressDescription, topBinding);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static HomeFeedActiveOfferAdHocItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot stays false, so the inflater never adds the card itself. addView below does
      // it only on request, and that needs a non-null parent.
      View root = inflater.inflate(R.layout.home_feed_active_offer_ad_hoc_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public CardView getRoot() {
      return rootView;
   }
}
