/*
 * One-instance home-feed item; code can compare against ProgressCard.INSTANCE by identity.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

public final class ProgressCard extends HomeFeedItem {
   public static final ProgressCard INSTANCE = new ProgressCard();

   private ProgressCard() {
      super(0, "", "");
   }
}
