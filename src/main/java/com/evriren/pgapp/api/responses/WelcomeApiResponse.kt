/*
 * Carries one response's offer flag, balance, milestones, card and redemption feedback; only
 * redemptionFeedback has no default, so every construction must pass it, even as null.
 */
package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.MilestoneCashBack

data class WelcomeApiResponse(
    var activeOffers: Boolean = false,
    var balance: Double = 0.0,
    var milestones: List<MilestoneCashBack> = listOf(),
    var welcomeCard: WelcomeCard? = WelcomeCard(),
    val redemptionFeedback: RedemptionFeedback?
)
