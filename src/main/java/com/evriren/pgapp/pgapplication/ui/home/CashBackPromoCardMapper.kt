/*
 * Turns a list of notification items into feed promo cards, one card per item, in the same order.
 * Image URL and title come straight from each item. The other fields come from the injected
 * OfferCardExtractor, which reads most of them from the item's card and two of them from the item
 * itself. Sort order and media duration arrive as strings and are parsed here with fallbacks, so a
 * bad value in either never stops the mapping.
 */
package com.evriren.pgapp.pgapplication.ui.home

import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCardExtractor
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import javax.inject.Inject

class CashBackPromoCardMapper @Inject constructor(
    private val cashBackPromoBrazeCardHelper: OfferCardExtractor
) {

  /**
   * Returns a new list, so an empty input gives an empty list.
   */
  fun toPromoCards(brazeCards: List<NotificationItem>): List<FeedPromoCard> {
    val cards: MutableList<FeedPromoCard> = mutableListOf()

    brazeCards.forEach {
      val brazeCard = it.card
      cards.add(FeedPromoCard().apply {
        //Promo Card fields
        this.imageUrl = it.imageUrl
        this.promoTitle = it.title

        //Detailed view fields
        this.brazeCampaignId = cashBackPromoBrazeCardHelper.getBrazeCampaignId(brazeCard!!)
        this.contentfulStoryId = cashBackPromoBrazeCardHelper.getContentfulStoryId(brazeCard)
        this.detailTitle = cashBackPromoBrazeCardHelper.getTitle(brazeCard)
        this.detailSubTitle = cashBackPromoBrazeCardHelper.getSubtitle(brazeCard)
        this.detailImageUrl = cashBackPromoBrazeCardHelper.getImageUrl(brazeCard)
        this.detailContent = cashBackPromoBrazeCardHelper.getDescription(brazeCard)
        // Unlike the calls around them, these two receive the whole item rather than its card.
        this.detailCtaText = cashBackPromoBrazeCardHelper.formatScheduledDate(it)
        this.detailCtaDeepLink = cashBackPromoBrazeCardHelper.formatReceivedDate(it)

        this.carouselType = cashBackPromoBrazeCardHelper.getCarouselType(brazeCard)
        this.isInAppMedia = cashBackPromoBrazeCardHelper.isInAppMedia(brazeCard)
        this.carouselType = cashBackPromoBrazeCardHelper.getCarouselType(brazeCard)
        this.mediaSize = cashBackPromoBrazeCardHelper.getMediaSize(brazeCard)
        this.mediaType = cashBackPromoBrazeCardHelper.getMediaType(brazeCard)

        this.carouselCTAText = cashBackPromoBrazeCardHelper.getCarouselCtaText(brazeCard)
        this.carouselCTAUrl = cashBackPromoBrazeCardHelper.getCarouselCtaUrl(brazeCard)
        this.isCarouselCTATealColor = cashBackPromoBrazeCardHelper.isCarouselTealColor(brazeCard)
        this.carouselCTAExtendedCard = cashBackPromoBrazeCardHelper.isCarouselExtendedCard(brazeCard)

        this.videoUrl = cashBackPromoBrazeCardHelper.getVideoUrl(brazeCard)
        this.deeplink = cashBackPromoBrazeCardHelper.getDeeplink(brazeCard)
        // Any parse failure, including a null or non-numeric string, falls back to
        // Integer.MAX_VALUE. For example, "3" gives 3 and "abc" gives 2147483647.
        this.sortOrder = try {
          Integer.parseInt(cashBackPromoBrazeCardHelper.getSortOrder(brazeCard))
        } catch (e: Exception) {
          Integer.MAX_VALUE
        }
        // The parsed value is multiplied by 1000, so "2.5" becomes 2500.0. A missing or unparsable
        // value gives 0.
        this.mediaDuration = try {
          (java.lang.Float.parseFloat(cashBackPromoBrazeCardHelper.getMediaDuration(brazeCard)) * 1000)
        } catch (e: Exception) {
          0.0F
        }

        // Keeps the whole source item on the card, not just its inner card.
        this.brazeCard = it
        this.hideFromCarousel = cashBackPromoBrazeCardHelper.isHiddenFromCarousel(brazeCard)

        isAdPlacement = cashBackPromoBrazeCardHelper.isAdPlacement(brazeCard)
        divName = cashBackPromoBrazeCardHelper.getDivName(brazeCard)
      })
    }

    return cards
  }
}
