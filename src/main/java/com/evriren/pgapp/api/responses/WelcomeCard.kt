/*
 * Holds the welcome card payload that Gson reads from JSON: balance text, call-to-action labels
 * paired with deeplink URLs, image, icon and animation URLs, tier and tag, plus lists of earn
 * mechanism offers and banner cards. Every property is a var, so callers can change the card after
 * parsing.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * build the object with it, and any key missing from the JSON keeps "" or an empty list. An
 * explicit JSON null still leaves that string null. Only tncUrl is read from a differently named
 * key, TCDeeplinkUrl.
 */
data class WelcomeCard(
    var balanceText: String? = "",
    var earnExtraBonusOffersDeeplinkUrl: String? = "",
    var earnExtraBonusOffersImageUrl: String? = "",
    var getScantasticImageUrl: String? = "",

    var id: String? = "",

    var imageUrl: String? = "",
    var moreLinkCtaText: String? = "",
    @SerializedName("TCDeeplinkUrl")
    var tncUrl: String? = "",
    var redeemNowCtaDeeplinkUrl: String? = "",
    var redeemNowCtaText: String? = "",

    var scanNowCtaDeeplinkText: String? = "",
    var scanNowCtaDeeplinkUrl: String? = "",
    var explorePampersClubCtaText: String? = "",
    var explorePampersClubCtaDeeplinkUrl: String? = "",

    var scanCtaDeeplinkText: String? = "",
    var scanCtaDeeplinkUrl: String? = "",
    var scanHistoryCtaDeeplinkUrl: String? = "",
    var scanHistoryCtaText: String? = "",
    var tag: String? = "",
    var whatIsPampersCashCtaDeeplinkUrl: String? = "",
    var whatIsPampersCashCtaText: String? = "",
    var tier: String? = "",

    var iconUrl: String? = "",

    var membersBenefitCtaDeeplinkText: String? = "",
    var membersBenefitCtaDeeplinkUrl: String? = "",

    var myRewardsCtaDeeplinkText: String? = "",
    var myRewardsCtaDeeplinkUrl: String? = "",

    var myBabyCtaDeeplinkText: String? = "",
    var myBabyCtaDeeplinkUrl: String? = "",

    var myPointsHistoryCtaDeeplinkText: String? = "",
    var myPointsHistoryCtaDeeplinkUrl: String? = "",

    var myProfileCtaDeeplinkText: String? = "",
    var myProfileCtaDeeplinkUrl: String? = "",

    var rewardUnlockedAnimationUrl: String? = "",
    var myBalanceCelebrationAnimationUrl: String? = "",
    var earnMechanismOffers: List<EarnMechanismOffer> = emptyList(),
    var bannerCards: ArrayList<BannerCard> = ArrayList()
)
