package com.evriren.pgapp.pgapplication.ui.story.extended_card;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;

/**
 * Converts a {@link FeedPromoCard} to {@link ExtendedCardPlayerData}.
 */
public interface ExtendedCardMapper {

  /**
   * Convert a {@link FeedPromoCard}, if available, to {@link ExtendedCardPlayerData}.
   *
   * @param inAppMedia to map.
   * @return the card data.
   */
  ExtendedCardPlayerData toExtendedCard(FeedPromoCard inAppMedia);
}
