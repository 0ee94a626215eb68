/*
 * Provides two home feed card streams, one for advertising content cards and one for news. Each
 * stream is a FeedCardsViewModel limited to its own category. When cards are delivered, each
 * stream reduces them to the most recently updated card of its category that is not a promo
 * survey, and posts it as a NotificationItem. Both streams write the shared pageIndex, so it holds
 * the card count of whichever stream last received cards.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.extensions.isHomeFeedPromoSurvey
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonHomeFeedPromoSurvey
import com.braze.enums.CardCategory
import com.braze.models.cards.Card
import java.util.EnumSet
import javax.inject.Inject

class HomeContentCards @Inject constructor(
    val appBoyWrapper: BrazeFeedManager,
    val contentCardsConfigProvider: ContentCardsConfigProvider
) {

    /**
     * Inner so that it can pass the outer instance's feed manager and config provider to its base
     * class, and write the outer pageIndex.
     */
    inner class ContentCardCategoryFeed(
        private val cardCategory: CardCategory
    ) : FeedCardsViewModel(appBoyWrapper, contentCardsConfigProvider) {

        private var cards: List<Card> = listOf()

        override fun getAllowedCategories(): EnumSet<CardCategory> =
            EnumSet.of(cardCategory)

        override fun setCards(value: List<Card>) {
            postValue(selectLatestCard(value))
        }

        // Picks the most recently updated card of this category, skipping promo surveys.
        private fun selectLatestCard(cards: List<Card>): NotificationItem {
            var lastCard: Card? = null

            for (card in cards) {
                // A card whose categories are null is skipped too, because a null result is not
                // equal to true.
                if (card.categories?.contains(cardCategory) != true ||
                    card.isHomeFeedPromoSurvey() ||
                    card.isNonHomeFeedPromoSurvey()
                ) continue

                if (lastCard == null) {
                    lastCard = card
                }

                // Only a strictly newer updated value replaces the pick, so among cards with equal
                // times the earlier one in the list stays. The first qualifying card compares
                // equal with itself and stays.
                if (card.updated > lastCard.updated) {
                    lastCard = card
                }
            }

            // Counts every card passed in, including the ones skipped above.
            pageIndex = cards.size

            // When no card qualifies, lastCard is still null and fromCard receives null.
            return NotificationItem.fromCard(lastCard)
        }
    }

    var pageIndex: Int = 0

    val advertisingCards = ContentCardCategoryFeed(CardCategory.ADVERTISING)
    val newsCards = ContentCardCategoryFeed(CardCategory.NEWS)
}
