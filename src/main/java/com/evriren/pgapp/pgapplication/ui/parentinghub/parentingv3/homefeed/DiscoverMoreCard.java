/*
 * Singleton home-feed item; the private constructor leaves INSTANCE as the only object.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

public final class DiscoverMoreCard extends HomeFeedItem {
   public static final DiscoverMoreCard INSTANCE = new DiscoverMoreCard();

   private DiscoverMoreCard() {
      super(0, "", "");
   }
}
