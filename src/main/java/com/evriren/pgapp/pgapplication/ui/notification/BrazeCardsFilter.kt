package com.evriren.pgapp.pgapplication.ui.notification

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager
import com.evriren.pgapp.pgapplication.utilities.extensions.isCouponAnnouncement
import com.evriren.pgapp.pgapplication.utilities.extensions.isHomeFeedPromoSurvey
import com.braze.enums.CardCategory
import com.braze.models.cards.Card
import java.util.EnumSet
import javax.inject.Inject

/**
 * Feeds Braze cards to FeedCardsViewModel after dropping advertising and social categories and
 * hiding promo survey and coupon announcement cards.
 */
class BrazeCardsFilter @Inject constructor(
    private val brazeFeedManager: BrazeFeedManager,
    private val cashBackConfigProvider: CashBackConfigLoader,
    contentCardsConfigProvider: ContentCardsConfigProvider
) : FeedCardsViewModel(brazeFeedManager, contentCardsConfigProvider){

    private var cards: List<Card> = emptyList()

    override fun getAllowedCategories(): EnumSet<CardCategory> {
        // Advertising and social cards are excluded from this feed; every other category is
        // allowed.
        val categories = CardCategory.getAllCategories()
        categories.remove(CardCategory.ADVERTISING)
        categories.remove(CardCategory.SOCIAL)
        return categories
    }

    /** Pulling the deals list to refresh asks Braze for fresh content cards. */
    fun openDeals() {
        brazeFeedManager.requestContentCardsRefresh2()
    }

    /**
     * Only the filtered list is published, never the raw input.
     */
    override fun setCards(value: List<Card>) {
        removeHiddenCards(value)
    }

    // Promo survey and coupon announcement cards are not shown in this feed
    private fun removeHiddenCards(cards: List<Card>) {
        val filteredCards = mutableListOf<Card>()
        for (card in cards) {
            if (card.isHomeFeedPromoSurvey() || card.isCouponAnnouncement()) {
                continue
            }
            filteredCards.add(card)
        }
        // An empty or fully filtered input still publishes an empty list.
        postValue(filteredCards)
    }
}
