/*
 * Holds home feed settings read from JSON through Gson, with nested groups for preemies donations,
 * lifetime value sections and booster offer tiles. The two enums list layout names whose value()
 * strings can be compared with the string layout fields.
 */
package com.evriren.pgapp.api.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class HomeFeedConfiguration(
    @SerializedName("ab_test_name") val abTestName: String,
    @SerializedName("ab_test_variant") val abTestVariant: String,
    val homeScreenLayout: String,
    val requestValues: RewardRequestValues,
    val rewardsLayout: String,
    val showSurveySection: Boolean = false,
    val showPampersProductSection: Boolean = false,
    @SerializedName("cache_timeout") val usValueRevolutionFeedCacheTimeout: Long = 0L,
    val currencySymbol: String,
    val rewardSource: String = "TEASER",
    val pampersProductSectionVariant: String,
    val isPromoFeatureEnabled: Boolean = false,
    val isOfferFeatureEnabled: Boolean = false,
    val welcomeSectionVariant: String,
    val showExploreClubBtnInWelcomeSection: Boolean = false,
    val isEarnMechanismOfferFeatureEnabled: Boolean = false,
    val hideExploreRewardSection: Boolean = false,
    val showWelcomeStatusSection: Boolean = false,
    val welcomeStatusDuration: Long? = 5000L,
    val showThreeDotsBtnInBalanceSection: Boolean = false,
    val enableBadgesJourney: Boolean = false,
    val badgesVariant: String? = "badgesVariantA",
    val preemies: Preemies = Preemies(),
    val ltvConfiguration: LTVConfiguration = LTVConfiguration(),
    val showRewardPointHeader: Boolean = false,
    val offerTileBooster: OfferTileBooster = OfferTileBooster()
) {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
     * class. The same holds for the other two nested classes.
     */
    data class Preemies(
        val preemiesPosition: String? = "below_my_balance",
        val donationApiUrl: String? = "",
        val preemiesFeatureEnabled: Boolean = false,
        val donationSubscriptionKey: String? = ""
    )

    data class LTVConfiguration(
        val showMileStoneSection: Boolean = false,
        val showMyBalanceSection: Boolean = false,
        val isLtvFeatureEnabled: Boolean = false,
        val myBalanceDropDownAnimation: Long? = 2000L,
        val progressCelebrationIndex: Int?=-1,
        val progressCelebrationTitle: String?="",
        val progressCelebrationDescription: String?=""
    )

    /**
     * offerTileBoosterPosition is a plain string, not one of the enums below.
     */
    data class OfferTileBooster(
        val showBoosterOfferTile: Boolean = false,
        val offerTileBoosterPosition: String = "BELOW_MILESTONE_TRACKER"
    )

    enum class HomeScreenLayout {
        CONTROL_GROUP,
        VARIANT_A,
        VARIANT_B;

        /**
         * Constant names are already upper case, so this returns the name unchanged, for example
         * "VARIANT_A". Locale.ROOT keeps that result independent of the device language.
         */
        fun value() = name.uppercase(Locale.ROOT)
    }

    enum class RewardsLayout {
        TEASER;

        /**
         * Returns "TEASER", the same string as the default of rewardSource.
         */
        fun value() = name.uppercase(Locale.ROOT)
    }
}
