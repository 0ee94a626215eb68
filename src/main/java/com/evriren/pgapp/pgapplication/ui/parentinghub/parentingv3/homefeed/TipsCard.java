/*
 * Single-instance feed item; variant C of HomeFeedContainers shows it at position five.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

public final class TipsCard extends HomeFeedItem {
   public static final TipsCard INSTANCE = new TipsCard();

   private TipsCard() {
      super(0, "", "");
   }
}
