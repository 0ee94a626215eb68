/*
 * Immutable balance card state: text fields, points and promo copy default to empty strings, and
 * both flags default to false.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

data class LtvBalanceData(
    val mathKey: String = "",
    val mathValue: String = "",
    val points: String = "",
    val isRewardUnlocked: Boolean = false,
    val promoAmount: String = "",
    val promoDescription: String = "",
    val canShowAnimation: Boolean = false
)
