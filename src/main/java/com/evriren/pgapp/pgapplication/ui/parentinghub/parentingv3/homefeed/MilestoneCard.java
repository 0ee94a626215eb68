/*
 * Home-feed item with one shared instance, INSTANCE, since its constructor is private.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

public final class MilestoneCard extends HomeFeedItem {
   public static final MilestoneCard INSTANCE = new MilestoneCard();

   private MilestoneCard() {
      super(0, "", "");
   }
}
