/*
 * Filters Braze cards for the home feed and offers helpers for the resulting promo cards. Braze
 * delivers cards through setCards. processCards drops expired cards, keeps those tagged
 * home_promos, and posts them after conversion by NotificationItem.fromCards. The other methods
 * look up a card by campaign id, choose a display state for a story card and sort cards by
 * sortOrder.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.braze.models.cards.Card
import com.braze.enums.CardCategory
import java.util.EnumSet
import javax.inject.Inject

/**
 * Provides the non-expired Braze cards tagged with "home_promos" for the home feed.
 */

class HomePromoCardProvider @Inject constructor(
  appBoyWrapper: BrazeFeedManager,
  contentCardsConfigProvider: ContentCardsConfigProvider
) : FeedCardsViewModel(appBoyWrapper, contentCardsConfigProvider) {

  private var promoCards = emptyList<FeedPromoCard>()

  /**
   * Null here; cards are selected by the home_promos tag in processCards instead.
   */
  override fun getAllowedCategories(): EnumSet<CardCategory>? {
    return null
  }

  override fun setCards(cards: List<Card>) {
    processCards(cards)
  }

  private fun processCards(cards: List<Card>?) {
    cards?.let {
      // Expired cards are dropped before the tag check. A null list leaves the current cards as
      // they are, because nothing is published.
      val promoCards = cards.filter { card -> !card.isExpired }.filter { hasHomePromoTag(it) }
      postValue(NotificationItem.fromCards(promoCards))
    }
  }

  /**
   * A card whose categories are null counts as untagged.
   */
  private fun hasHomePromoTag(card: Card): Boolean =
    getCardCategories(card)?.contains("home_promos") ?: false

  /**
   * Exact, case-sensitive match that returns the first card with the id, or null for a null list.
   */
  fun findCardByCampaignId(
    cards: List<FeedPromoCard>?,
    brazeCampaignId: String
  ): FeedPromoCard? =
    cards?.find { it.brazeCampaignId == brazeCampaignId }

  /**
   * A story card with a non-empty contentfulStoryId gives ErrorState, a non-story card gives
   * HiddenState, and a story card with an empty id or a null argument gives LoadingState. For
   * example, mediaType "story" with id "abc" gives ErrorState, since the type check ignores case.
   */
  fun getPromoDisplayState(promoCards: FeedPromoCard?): PromoCardState {
    return promoCards?.let {
      if (isStoryCard(promoCards) && promoCards.contentfulStoryId.isNotEmpty()) {
        PromoCardState.ErrorState
      } else if (!isStoryCard(promoCards)) {
        PromoCardState.HiddenState
      } else {
        PromoCardState.LoadingState
      }
    } ?: PromoCardState.LoadingState
  }

  fun isStoryCard(promoCard: FeedPromoCard): Boolean =
    promoCard.mediaType.equals("STORY", ignoreCase = true)

  fun sortPromoCards(promoCards: List<FeedPromoCard>?): List<FeedPromoCard>? =
    promoCards?.sortedWith(PromoCardComparator())

  class PromoCardComparator : Comparator<FeedPromoCard> {
    // compareValues puts a null sortOrder first, and sortedWith is stable, so cards with equal
    // sortOrder keep their incoming order.
    override fun compare(a: FeedPromoCard, b: FeedPromoCard): Int = compareValues(a.sortOrder, b.sortOrder)

  }
}
