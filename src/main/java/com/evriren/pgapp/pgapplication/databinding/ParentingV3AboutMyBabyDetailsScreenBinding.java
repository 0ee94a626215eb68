/*
 * Assembles a screen from three included layouts and a shimmer container. bind finds each
 * include's root by id and immediately wraps it with that layout's own bind. It then finds the
 * ShimmerFrameLayout and passes everything, with the root cast to LinearLayout, to the private
 * constructor; getRoot returns that root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds a LinearLayout root with three included screens, each wrapped in its own binding, plus a
 * shimmer container.
 */
public final class ParentingV3AboutMyBabyDetailsScreenBinding implements androidx.viewbinding.ViewBinding {
   private final LinearLayout rootView;

   public final ErrorScreenBinding errorScreen;

   public final ParentingArticleBinding newMilestoneDetail;

   public final ShimmerFrameLayout shimmerViewContainer;

   /**
    * Bound from the include with id parenting_article_detail_shimmer_layout, the first lookup in
    * bind.
    */
   public final RootOnly2Binding shimmerArticleDetail;

   /**
    * The parameters come in a different order from the field declarations; bind passes shimmer
    * article detail, milestone detail, error screen, then shimmer container.
    */
   private ParentingV3AboutMyBabyDetailsScreenBinding(LinearLayout rootView, RootOnly2Binding shimmerArticleDetail,
       ParentingArticleBinding newMilestoneDetail, ErrorScreenBinding errorScreen,
       ShimmerFrameLayout shimmerContainer) {
      this.rootView = rootView;
      this.shimmerArticleDetail = shimmerArticleDetail;
      this.newMilestoneDetail = newMilestoneDetail;
      this.errorScreen = errorScreen;
      this.shimmerViewContainer = shimmerContainer;
   }

   public static ParentingV3AboutMyBabyDetailsScreenBinding bind(View rootView) {
      // Breaks out with the id of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.parenting_article_detail_shimmer_layout;
         View PARENTING_ARTICLE_DETAIL_SHIMMER_LAYOUT = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (PARENTING_ARTICLE_DETAIL_SHIMMER_LAYOUT == null) {
            break missingId;
         }
         // A view missing inside this include throws from RootOnly2Binding.bind right here, so the
         // later includes and the shimmer container are not checked.
         RootOnly2Binding shimmerArticleDetail = RootOnly2Binding.bind(PARENTING_ARTICLE_DETAIL_SHIMMER_LAYOUT);

         id = R.id.parenting_new_milestone_detail_screen;
         View PARENTING_NEW_MILESTONE_DETAIL_SCREEN = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (PARENTING_NEW_MILESTONE_DETAIL_SCREEN == null) {
            break missingId;
         }
         ParentingArticleBinding newMilestoneDetail = ParentingArticleBinding.bind(PARENTING_NEW_MILESTONE_DETAIL_SCREEN);

         id = R.id.parenting_v2_error_screen_view;
         View PARENTING_V2_ERROR_SCREEN_VIEW = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (PARENTING_V2_ERROR_SCREEN_VIEW == null) {
            break missingId;
         }
         ErrorScreenBinding errorScreen = ErrorScreenBinding.bind(PARENTING_V2_ERROR_SCREEN_VIEW);

         id = R.id.shimmerViewContainer;
         ShimmerFrameLayout shimmerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (shimmerContainer == null) {
            break missingId;
         }

         // The LinearLayout cast happens only now, so a root of another type passes all four
         // lookups and then throws ClassCastException.
         return new ParentingV3AboutMyBabyDetailsScreenBinding((LinearLayout) rootView, shimmerArticleDetail,
             newMilestoneDetail, errorScreen, shimmerContainer);
      }
      // id still holds the value from the failing lookup, so a missing shimmer container, for
      // example, is reported under its shimmerViewContainer entry name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
