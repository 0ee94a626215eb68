/*
 * Binds a greeting layout with a LinearLayout root to a doodle image, headline and title text
 * views, an inner ConstraintLayout and a shimmer placeholder. bind looks up the five ids in turn
 * inside a labeled block. Any miss breaks out to a NullPointerException carrying that id's
 * resource name, and the binding is built only when all five are present.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds the greeting views inside a LinearLayout root. parentViewOfGreeting and
 * shimmerViewContainer are found below that root and are not the root itself.
 */
public final class FragmentParentingV3GreetingsBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Returned by getRoot; set from the view passed to bind.
    */
   private final LinearLayout rootView;

   public final AppCompatImageView greetingDoodle;

   public final TextView greetingHeadline;

   public final TextView greetingTitle;

   public final ConstraintLayout parentViewOfGreeting;

   public final ShimmerFrameLayout shimmerViewContainer;

   /**
    * Private, so instances come only from bind, which passes a found view for every field.
    */
   private FragmentParentingV3GreetingsBinding(LinearLayout rootView, AppCompatImageView greetingDoodle,
       TextView greetingHeadline, TextView greetingTitle, ConstraintLayout parentViewOfGreeting,
       ShimmerFrameLayout shimmerViewContainer) {
      this.rootView = rootView;
      this.greetingDoodle = greetingDoodle;
      this.greetingHeadline = greetingHeadline;
      this.greetingTitle = greetingTitle;
      this.parentViewOfGreeting = parentViewOfGreeting;
      this.shimmerViewContainer = shimmerViewContainer;
   }

   /**
    * Lookup order is doodle, headline, title, parent frame, then shimmer; the first absent view in
    * that order is reported even if later ones are missing too.
    */
   public static FragmentParentingV3GreetingsBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.greetingDoodle;
         AppCompatImageView greetingDoodle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (greetingDoodle == null) {
            break missingId;
         }

         id = R.id.greetingHeadline;
         TextView greetingHeadline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (greetingHeadline == null) {
            break missingId;
         }

         id = R.id.greetingTitle;
         TextView greetingTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (greetingTitle == null) {
            break missingId;
         }

         id = R.id.parentViewOfGreeting;
         ConstraintLayout parentViewOfGreeting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (parentViewOfGreeting == null) {
            break missingId;
         }

         id = R.id.shimmerViewContainer;
         ShimmerFrameLayout shimmerViewContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (shimmerViewContainer == null) {
            break missingId;
         }

         // The root is cast to LinearLayout only after all five lookups succeed.
         return new FragmentParentingV3GreetingsBinding((LinearLayout) rootView, greetingDoodle, greetingHeadline,
             greetingTitle, parentViewOfGreeting, shimmerViewContainer);
      }
      // For instance, if greetingTitle is absent, id was last set to R.id.greetingTitle before the
      // break, so that name ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Returns the object passed to bind, not parentViewOfGreeting.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
