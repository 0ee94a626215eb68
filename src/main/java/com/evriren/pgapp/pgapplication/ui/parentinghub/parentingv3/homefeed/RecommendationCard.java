/*
 * Home-feed item kept as a single INSTANCE; the private constructor blocks any other instance.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

public final class RecommendationCard extends HomeFeedItem {
   public static final RecommendationCard INSTANCE = new RecommendationCard();

   private RecommendationCard() {
      super(0, "", "");
   }
}
