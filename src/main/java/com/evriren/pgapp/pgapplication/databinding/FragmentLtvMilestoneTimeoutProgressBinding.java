/*
 * Binds the views of a milestone timeout card. The static bind looks up five required child views
 * under a given root and, when all are found, wraps them with the root in an immutable holder
 * whose public final fields give direct access. A lookup that returns null stops bind at that view
 * and throws a NullPointerException naming its resource, so no partly bound instance is ever
 * built. getRoot hands back the root that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentLtvMilestoneTimeoutProgressBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final CardView cardContainer;

   public final AppCompatImageView earnedCashPrice;

   public final TranslationButton moreInfoCTA;

   public final TranslationTextView timeOutDescription;

   public final TranslationTextView timeOutTitle;

   /**
    * Private, so bind is the only way to get an instance, and every field is non-null once built.
    */
   private FragmentLtvMilestoneTimeoutProgressBinding(ConstraintLayout rootView, CardView cardContainer,
       AppCompatImageView earnedCashPrice, TranslationButton moreInfoButton,
       TranslationTextView timeOutDescription, TranslationTextView timeOutTitle) {
      this.rootView = rootView;
      this.cardContainer = cardContainer;
      this.earnedCashPrice = earnedCashPrice;
      // The parameter is named moreInfoButton, but the field keeps the name moreInfoCTA, which
      // matches the id R.id.moreInfoCTA looked up in bind.
      this.moreInfoCTA = moreInfoButton;
      this.timeOutDescription = timeOutDescription;
      this.timeOutTitle = timeOutTitle;
   }

   public static FragmentLtvMilestoneTimeoutProgressBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         // Each id is stored before its lookup, so after a break id holds the view that failed.
         // For example, if cardContainer and earnedCashPrice are found but moreInfoCTA is not, the
         // message names moreInfoCTA.
         id = R.id.cardContainer;
         CardView cardContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (cardContainer == null) {
            break missingId;
         }

         id = R.id.earnedCashPrice;
         AppCompatImageView earnedCashPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (earnedCashPrice == null) {
            break missingId;
         }

         id = R.id.moreInfoCTA;
         TranslationButton moreInfoButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (moreInfoButton == null) {
            break missingId;
         }

         id = R.id.timeOutDescription;
         TranslationTextView timeOutDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (timeOutDescription == null) {
            break missingId;
         }

         id = R.id.timeOutTitle;
         TranslationTextView timeOutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (timeOutTitle == null) {
            break missingId;
         }

         // The root is cast without a check, so a root that is not a ConstraintLayout throws
         // ClassCastException here, and only after all five lookups have passed.
         return new FragmentLtvMilestoneTimeoutProgressBinding((ConstraintLayout) rootView, cardContainer, earnedCashPrice,
             moreInfoButton, timeOutDescription, timeOutTitle);
      }
      // Reached only through a break; getResourceName turns the numeric id into its full resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
