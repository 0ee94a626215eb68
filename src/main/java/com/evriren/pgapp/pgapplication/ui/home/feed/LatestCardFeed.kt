/*
 * Publishes the single home feed promo survey content card, as a FeedCardsViewModel whose setCards
 * passes each delivery to showLatestCard. Only cards accepted by isHomeFeedPromoSurvey are
 * considered, and the one with the greatest updated value is posted as the Card itself.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.isHomeFeedPromoSurvey
import com.braze.models.cards.Card
import javax.inject.Inject

class LatestCardFeed @Inject constructor(
    appBoyWrapper: BrazeFeedManager,
    contentCardsConfigProvider: ContentCardsConfigProvider
) : FeedCardsViewModel(
    appBoyWrapper,
    contentCardsConfigProvider
) {

    private var cards: List<Card> = listOf()

    // Publishes the most recently updated home feed promo survey card, if any.
    private fun showLatestCard(cards: List<Card>?) {
        if (cards == null) return

        var lastCard: Card? = null
        for (card in cards) {
            if (card.isHomeFeedPromoSurvey().not()) continue

            if (lastCard == null) {
                lastCard = card
            }

            lastCard?.let { it ->
                if (card.updated > it.updated) {
                    lastCard = card
                }
            }
        }

        // When no card qualifies nothing is posted, so observers keep whatever card was posted
        // before.
        lastCard?.let { it ->
            postValue(it)
        }
    }

    override fun setCards(value: List<Card>) {
        showLatestCard(value)
    }
}
