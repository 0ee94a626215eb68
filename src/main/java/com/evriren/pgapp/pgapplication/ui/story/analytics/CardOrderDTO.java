/*
 * Exposes a card's displayed position and its sort order, both as nullable Integers.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public interface CardOrderDTO {
   Integer getCardOrderDisplayed();

   Integer getSortOrder();
}
