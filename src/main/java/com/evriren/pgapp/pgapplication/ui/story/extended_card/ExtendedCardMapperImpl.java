/*
 * Copies the campaign id, media session id, size and type from a promo card into
 * ExtendedCardPlayerData; a null card yields data whose four fields are all null.
 */
package com.evriren.pgapp.pgapplication.ui.story.extended_card;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;

import javax.inject.Inject;

public final class ExtendedCardMapperImpl implements ExtendedCardMapper {
  @Inject
  public ExtendedCardMapperImpl() {
  }

  @Override
  public ExtendedCardPlayerData toExtendedCard(
      FeedPromoCard inAppMedia
  ) {
    String campaignId = inAppMedia != null ? inAppMedia.getBrazeCampaignId() : null;
    String mediaSessionId = inAppMedia != null ? inAppMedia.getMediaSessionId() : null;
    String mediaSize = inAppMedia != null ? inAppMedia.getMediaSize() : null;
    String mediaType = inAppMedia != null ? inAppMedia.getMediaType() : null;

    // Type is passed before size here, the reverse of the order the values are read above.
    return new ExtendedCardPlayerData(campaignId, mediaSessionId, mediaType, mediaSize);
  }
}
