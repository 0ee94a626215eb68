/*
 * Reads home feed settings from the homeFeedConfiguration remote config string. Every property
 * fetches that string and parses it with Gson on each access, so a changed remote value shows up
 * on the next read. Most settings come from the HomeFeedConfiguration model; keys the model lacks
 * are read from a raw JsonObject. When parsing yields null, or a field is absent, each property
 * falls back to its own default, such as false, an empty string, 5000 ms, 2000 ms or -1.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.models.HomeFeedConfiguration
import com.evriren.pgapp.api.models.RewardCategories
import com.evriren.pgapp.api.models.RewardSorting
import com.evriren.pgapp.common.utilities.GsonHolder
import com.google.gson.JsonObject
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.preemies.BalancePosition
import javax.inject.Inject

class HomeFeedConfigReader @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    private val configJson: String
        get() = pgFirebaseRemoteConfigs.getStringValue("homeFeedConfiguration")

    /**
     * Malformed JSON makes Gson throw here rather than return null, and every property built on
     * this getter sees that exception.
     */
    private val configuration: HomeFeedConfiguration?
        get() = GsonHolder.getGson().fromJson(configJson, HomeFeedConfiguration::class.java)

    val rewardSorting: RewardSorting
        get() = configuration?.requestValues?.sorting ?: RewardSorting()

    val valueRevolutionCacheTimeout: Long?
        get() = configuration?.usValueRevolutionFeedCacheTimeout

    val welcomeSectionVariant: String
        get() = configuration?.welcomeSectionVariant ?: ""

    val welcomeStatusDuration: Long
        get() = configuration?.welcomeStatusDuration ?: 5000L

    val isBadgesJourneyEnabled: Boolean
        get() = configuration?.enableBadgesJourney ?: false

    /**
     * The layout checks compare the configured string with each enum's value(). A name matching
     * none of them makes all the checks false.
     */
    val isControlGroupLayout: Boolean
        get() = configuration?.homeScreenLayout == HomeFeedConfiguration.HomeScreenLayout.CONTROL_GROUP.value()

    val isEarnMechanismOfferEnabled: Boolean
        get() = configuration?.isEarnMechanismOfferFeatureEnabled ?: false

    val isLtvFeatureEnabled: Boolean
        get() = configuration?.ltvConfiguration?.isLtvFeatureEnabled ?: false

    val showMileStoneSection: Boolean
        get() = configuration?.ltvConfiguration?.showMileStoneSection ?: false

    val showWelcomeStatusSection: Boolean
        get() = configuration?.showWelcomeStatusSection ?: false

    val isOfferFeatureEnabled: Boolean
        get() = configuration?.isOfferFeatureEnabled ?: false

    val isPromoFeatureEnabled: Boolean
        get() = configuration?.isPromoFeatureEnabled ?: false

    val isVariantALayout: Boolean
        get() = configuration?.homeScreenLayout == HomeFeedConfiguration.HomeScreenLayout.VARIANT_A.value()

    /**
     * Reads rewardsLayout but matches it against the VARIANT_A value of HomeScreenLayout.
     */
    val isRewardsLayoutVariantA: Boolean
        get() = configuration?.rewardsLayout == HomeFeedConfiguration.HomeScreenLayout.VARIANT_A.value()

    val isVariantBLayout: Boolean
        get() = configuration?.homeScreenLayout == HomeFeedConfiguration.HomeScreenLayout.VARIANT_B.value()

    /**
     * Matches rewardSource, not rewardsLayout, against the TEASER value of RewardsLayout.
     */
    val isRewardTeaser: Boolean
        get() = configuration?.rewardSource == HomeFeedConfiguration.RewardsLayout.TEASER.value()

    val abTestName: String?
        get() = configuration?.abTestName

    val abTestVariant: String
        get() = configuration?.abTestVariant ?: ""

    val badgesVariant: String
        get() = configuration?.badgesVariant ?: "badgesVariantA"

    val rewardCategories: RewardCategories
        get() = configuration?.requestValues?.categories ?: RewardCategories()

    val categoryCode: String
        get() = configuration?.requestValues?.categoryCode ?: ""

    val currencySymbol: String?
        get() = configuration?.currencySymbol

    val donationSubscriptionKey: String
        get() = configuration?.preemies?.donationSubscriptionKey ?: ""

    /**
     * Parses again on each read, so it reflects the remote value at this moment only.
     */
    val hasConfiguration: Boolean
        get() = configuration != null

    val isExploreRewardHidden: Boolean
        get() = configuration?.hideExploreRewardSection ?: false

    val myBalanceDropDownAnimation: Long
        get() = configuration?.ltvConfiguration?.myBalanceDropDownAnimation ?: 2000L

    val offerTileBoosterPosition: String
        get() = configuration?.offerTileBooster?.offerTileBoosterPosition ?: "BELOW_MILESTONE_TRACKER"

    val pampersProductSectionVariant: String?
        get() = configuration?.pampersProductSectionVariant

    val preemiesApiUrl: String
        get() = configuration?.preemies?.donationApiUrl ?: ""

    val preemiesEnabled: Boolean
        get() = configuration?.preemies?.preemiesFeatureEnabled ?: false

    val preemiesPosition: String
        get() = configuration?.preemies?.preemiesPosition ?: BalancePosition.BELOW_MY_BALANCE.value

    val progressCelebrationDescription: String
        get() = configuration?.ltvConfiguration?.progressCelebrationDescription ?: ""

    val progressCelebrationIndex: Int
        get() = configuration?.ltvConfiguration?.progressCelebrationIndex ?: -1

    val progressCelebrationTitle: String
        get() = configuration?.ltvConfiguration?.progressCelebrationTitle ?: ""

    val showBoosterOfferTile: Boolean
        get() = configuration?.offerTileBooster?.showBoosterOfferTile ?: false

    val showExploreClubInWelcome: Boolean
        get() = configuration?.showExploreClubBtnInWelcomeSection ?: false

    val showMyBalanceSection: Boolean
        get() = configuration?.ltvConfiguration?.showMyBalanceSection ?: false

    val showPampersProductSection: Boolean
        get() = configuration?.showPampersProductSection ?: false

    val showRewardPointHeader: Boolean
        get() = configuration?.showRewardPointHeader ?: false

    /**
     * Stays nullable, so callers can tell a missing setting or configuration (null) from an
     * explicit false.
     */
    fun showSurveySection(): Boolean? = configuration?.showSurveySection

    fun showThreeDotsInBalance(): Boolean = configuration?.showThreeDotsBtnInBalanceSection ?: false

    /** The home screen layout name, which analytics reports as the layout version. */
    val layoutVersion: String
        get() = configuration?.homeScreenLayout ?: ""

    /**
     * The inverse of showMyBalanceSection, so the balance counts as hidden whenever there is no
     * configuration.
     */
    val isBalanceHidden: Boolean
        get() = !showMyBalanceSection

    /** The feed shows cash balances when its configuration names a currency. */
    val isPampersCashEnabled: Boolean
        get() = !currencySymbol.isNullOrEmpty()

    /**
     * The same homeFeedConfiguration JSON, for the entries HomeFeedConfiguration does not model.
     * A missing or non-scalar entry gives false, "" or 0.
     */
    private val rawConfiguration: JsonObject?
        get() = GsonHolder.getGson().fromJson(configJson, JsonObject::class.java)

    /**
     * JsonNull, objects and arrays fail isJsonPrimitive and become null, so the defaults apply.
     * Numbers, strings and booleans pass through.
     */
    private fun entry(name: String) = rawConfiguration?.get(name)?.takeIf { it.isJsonPrimitive }

    /**
     * A string entry reads as true only when it spells true in any letter case, for example
     * "TRUE". A number such as 1 reads as false.
     */
    private fun flag(name: String): Boolean = entry(name)?.asBoolean ?: false

    val isOldBannerEnabled: Boolean
        get() = flag("isOldBannerEnabled")

    val isTopBannerEnabled: Boolean
        get() = flag("isTopBannerEnabled")

    val isBannerCardsEnabled: Boolean
        get() = flag("isBannerCardsEnabled")

    val isNewHeaderEnabled: Boolean
        get() = flag("isNewHeaderEnabled")

    val isClubHighlightsEnabled: Boolean
        get() = flag("isClubHighlightsEnabled")

    val isScrollTrackingEnabled: Boolean
        get() = flag("isScrollTrackingEnabled")

    val isScanMilestoneEnabled: Boolean
        get() = flag("isScanMilestoneEnabled")

    val isRewardsTrackerEnabled: Boolean
        get() = flag("isRewardsTrackerEnabled")

    val isCampaignEnabled: Boolean
        get() = flag("isCampaignEnabled")

    /**
     * A numeric or boolean entry comes back in its text form.
     */
    val campaignEndDate: String
        get() = entry("campaignEndDate")?.asString ?: ""

    val headerText: String
        get() = entry("headerText")?.asString ?: ""

    /**
     * A string that is not a number makes asLong throw NumberFormatException rather than return 0.
     */
    val autoScrollDelay: Long
        get() = entry("autoScrollDelay")?.asLong ?: 0L
}
