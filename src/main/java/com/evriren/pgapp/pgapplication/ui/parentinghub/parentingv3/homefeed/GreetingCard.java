/*
 * Home-feed item whose private constructor makes INSTANCE the only object.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed;

public final class GreetingCard extends HomeFeedItem {
   public static final GreetingCard INSTANCE = new GreetingCard();

   private GreetingCard() {
      super(0, "", "");
   }
}
