/*
 * Keeps typed references to four required children of a ConstraintLayout root: two image views, a
 * card view and a frame layout. bind searches for them by id in a fixed order and builds the
 * object when all are present, or throws naming the first missing id. None of the members carries
 * a nullness annotation, yet bind never returns null.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pg.clubpampers.android.pl.R;

public final class FragmentDiaperSizeTrackerHfCardBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;

   public final AppCompatImageView diaperSizeTrackerHFCardCTA;

   public final CardView diaperSizeTrackerHFCardView;

   /**
    * Found by the id diaperSizeTrackerHFImageView. cardImageLayout comes from
    * diaperSizeTrackerHFImageViewLayout, and the two ids differ only by that suffix.
    */
   public final AppCompatImageView diaperSizeTrackerHFImageView;

   public final FrameLayout cardImageLayout;

   /**
    * The short parameter names map onto the longer fields: cardCta to the CTA image, cardView to
    * the card and cardImage to the image view.
    */
   private FragmentDiaperSizeTrackerHfCardBinding(ConstraintLayout rootView, AppCompatImageView cardCta,
       CardView cardView, AppCompatImageView cardImage, FrameLayout cardImageLayout) {
      this.rootView = rootView;
      this.diaperSizeTrackerHFCardCTA = cardCta;
      this.diaperSizeTrackerHFCardView = cardView;
      this.diaperSizeTrackerHFImageView = cardImage;
      this.cardImageLayout = cardImageLayout;
   }

   public static FragmentDiaperSizeTrackerHfCardBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.diaperSizeTrackerHFCardCTA;
         AppCompatImageView cardCta = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (cardCta == null) {
            break missingId;
         }

         id = R.id.diaperSizeTrackerHFCardView;
         CardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (cardView == null) {
            break missingId;
         }

         id = R.id.diaperSizeTrackerHFImageView;
         AppCompatImageView cardImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (cardImage == null) {
            break missingId;
         }

         // The field name cardImageLayout does not follow its id, so a search by field name will
         // not find this lookup.
         id = R.id.diaperSizeTrackerHFImageViewLayout;
         FrameLayout cardImageLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (cardImageLayout == null) {
            break missingId;
         }

         // Throws ClassCastException if the root is not a ConstraintLayout, even though all four
         // children were found.
         return new FragmentDiaperSizeTrackerHfCardBinding((ConstraintLayout) rootView, cardCta, cardView,
             cardImage, cardImageLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
