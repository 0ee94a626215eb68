/*
 * Holds the texts, promo code, recurring flag, total-earn texts, id, list of Scan entries and
 * image and animation URLs for one earn offer, as a plain data class.
 */
package com.evriren.pgapp.api.responses

/**
 * Every parameter has a default, so the class can be built with no arguments; the first thirteen
 * properties are mutable and the rest are read-only.
 */
data class EarnMechanismOffer (
    var title: String = "",
    var offerTitle: String = "",
    var description: String = "",
    var referralTitle: String = "",
    var referralDescription: String = "",
    var promoCode: String = "",
    var recurring: Boolean = false,
    var totalEarn: String = "",
    var totalEarnTitle: String = "",
    var lastScanOfferIconImageUrl: String = "",
    var firstScanOfferIconImageUrl: String = "",
    var referralIconImageUrl: String = "",
    var id: String = "",
    val scans: List<Scan> = emptyList(),
    val headlineImageUrl: String = "",
    val bottomImageUrl: String = "",
    val bonusImageUrl: String = "",
    val unlockedIconUrl: String = "",
    val lockedIconUrl: String = "",
    val unlockedIconAnimationUrl: String = "",
    val celebratoryMomentAnimationUrl: String = ""
)
