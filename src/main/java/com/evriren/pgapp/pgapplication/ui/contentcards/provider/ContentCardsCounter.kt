/*
 * Counts how many Braze content cards would show in a feed. countVisibleCards first keeps only
 * cards that have at least one category outside ADVERTISING and SOCIAL. When the remote feature
 * flag is on, it first rewrites each card's categories from the card's extras. It then leaves
 * survey cards, coupon announcement cards and cards with a highlighted indicator out of the total.
 */
package com.evriren.pgapp.pgapplication.ui.contentcards.provider

import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader
import com.evriren.pgapp.pgapplication.utilities.extensions.isCouponAnnouncement
import com.evriren.pgapp.pgapplication.utilities.extensions.isHomeFeedPromoSurvey
import com.braze.enums.CardCategory
import com.braze.models.cards.Card

import java.util.EnumSet

import javax.inject.Inject

class ContentCardsCounter @Inject constructor(
    private var cashBackConfigProvider: CashBackConfigLoader,
    val contentCardsConfigProvider: ContentCardsConfigProvider,
) {


    private fun filterByCategory(list: List<Card>): List<Card> {
        val allowedCategories = getAllowedCategories() ?: return list
        val out = mutableListOf<Card>()
        for (card in list) {
            // The flag is read once per card, so each card triggers a fresh parse of the remote
            // config.
            if (isCategoryFilterEnabled()) {
                // Categories from the card's extras replace the ones Braze assigned. The feeds'
                // FeedCardsViewModel filters the same cards on other threads: the set is refilled
                // under the card's lock and only when it differs, so none of them reads it cleared.
                val categoryString = card.extras["category"] as String?
                if (categoryString != null) synchronized(card) {
                    categoryString.split((",")).run {
                        if (card.categories == mapNotNull { CardCategory.get(it) }.toSet()) return@synchronized
                        // Names that match no category are skipped, so extras with no known names
                        // leave the set empty and the card is dropped below.
                        card.categories?.clear()
                        forEach { str: String? ->
                            CardCategory.get(str)?.let { card.categories?.add(it) }
                        }
                    }
                }
            }

            val cardCategories = card.categories
            // A card is kept if any one of its categories is allowed: a card with {ADVERTISING,
            // NEWS} stays, and a card with {ADVERTISING, SOCIAL} goes.
            if (cardCategories != null && cardCategories.isNotEmpty()
                && cardCategories.any { it in allowedCategories }
            ) {
                out.add(card)
            }
        }
        return out
    }

    private fun countStandardCards(list: List<Card>): Int {
        val out = list.filterNot {
            it.isHomeFeedPromoSurvey() || it.isCouponAnnouncement() || it.isIndicatorHighlighted
        }
        return out.size
    }

    private fun getAllowedCategories(): EnumSet<CardCategory> {
        return CardCategory.getAllCategories().apply {
            remove(CardCategory.ADVERTISING)
            remove(CardCategory.SOCIAL)
        }
    }

    private fun isCategoryFilterEnabled():Boolean{
       return contentCardsConfigProvider.configuration.isFeatureEnabled
    }

    /**
     * Example: five cards, where one has only SOCIAL and one is a coupon announcement, give a
     * count of 3.
     */
    fun countVisibleCards(cards: List<Card>): Int = cards.run {
        val filteredList = filterByCategory(this)
        countStandardCards(filteredList)
    }
}
