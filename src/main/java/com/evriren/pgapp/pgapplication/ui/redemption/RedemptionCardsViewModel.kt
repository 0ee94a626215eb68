/*
 * Keeps only the coupon announcements from a card feed and drops any the signed-in profile already
 * lists as redeemed. setCards filters each incoming list and passes the result to postValue, then
 * stores the unfiltered input in inputCards. getAllowedCategories limits the categories to
 * announcements.
 */
package com.evriren.pgapp.pgapplication.ui.redemption

import com.evriren.pgapp.pgapplication.braze.FeedCardsViewModel
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager
import com.evriren.pgapp.pgapplication.utilities.extensions.excludeRedeemedCards
import com.evriren.pgapp.pgapplication.utilities.extensions.isCouponAnnouncement
import com.braze.enums.CardCategory
import com.braze.models.cards.Card
import java.util.EnumSet
import javax.inject.Inject

/**
 * This class is responsible for producing custom rewards cards content
 */
class RedemptionCardsViewModel @Inject constructor(
    appBoyWrapper: BrazeFeedManager,
    private val globalData: SplashState,
    contentCardsConfigProvider: ContentCardsConfigProvider
) : FeedCardsViewModel(appBoyWrapper, contentCardsConfigProvider) {

    /**
     * Holds the last unfiltered list given to setCards; it starts empty and is replaced on every
     * call.
     */
    private var inputCards = emptyList<Card>()

    private fun filterRedeemableCards(list: List<Card>): List<Card> {

        val redeemableCoupons = list.filter { it.isCouponAnnouncement() }

        // With no profile, or a null or empty redeemed-code list, the coupon list comes back
        // unfiltered; takeIf keeps an empty list away from excludeRedeemedCards.
        return globalData.profile?.redeemedMasterRewardCodes?.takeIf { it.isNotEmpty() }?.let {
            redeemableCoupons.excludeRedeemedCards(it)
        } ?: redeemableCoupons
    }

    override fun setCards(value: List<Card>) {
        // The filtered copy is posted first, then the raw list is stored, so inputCards never
        // holds the filtered version.
        postValue(filterRedeemableCards(value).toMutableList())
        inputCards = value
    }

    override fun getAllowedCategories(): EnumSet<CardCategory> = EnumSet.of(CardCategory.ANNOUNCEMENTS)
}
