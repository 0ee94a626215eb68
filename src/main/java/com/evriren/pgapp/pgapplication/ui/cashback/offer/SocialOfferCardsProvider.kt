/*
 * Feeds social content cards into the app's notification items. It narrows the base class to the
 * SOCIAL category, and for each card list it receives it drops expired cards and publishes the
 * rest. The surviving cards keep their original order.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.braze.enums.CardCategory
import com.braze.models.cards.Card
import java.util.EnumSet
import javax.inject.Inject

class SocialOfferCardsProvider @Inject constructor(
    appBoyWrapper: BrazeFeedManager,
    contentCardsConfigProvider: ContentCardsConfigProvider
) : FeedCardsViewModel(appBoyWrapper, contentCardsConfigProvider) {
    private var contentCards: List<Card> = emptyList()

    override fun getAllowedCategories(): EnumSet<CardCategory> = EnumSet.of(CardCategory.SOCIAL)

    override fun setCards(value: List<Card>) {
        filterAndPublish(value)
    }

    /**
     * A null list publishes nothing and leaves the previous value in place, while an empty list
     * publishes an empty conversion.
     */
    private fun filterAndPublish(cards: List<Card>?) {

        cards?.let { cards ->
            val filtered = mutableListOf<Card>()
            cards.forEach { card ->
                if (!card.isExpired) {
                    filtered.add(card)
                }
            }
            // Each call replaces the published value with the items converted from this batch
            // only, so cards from earlier batches are not merged in.
            postValue(NotificationItem.fromCards(filtered))
        }
    }

}
