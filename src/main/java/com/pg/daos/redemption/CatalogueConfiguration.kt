/*
 * Holds catalogue display and feature settings in one data class whose fields all have defaults,
 * plus a check for whether shipping details carry any states.
 */
package com.pg.daos.redemption

/**
 * Every property except micsErrors is var, so flags can change after construction. Equality and
 * copy cover all fields. Currency defaults to CurrencyType.POINTS.value.
 */
data class CatalogueConfiguration(
    var showOptimizedRedemptionFlow: Boolean = false,
    var showRewardServiceOutage: Boolean = false,
    var showMyRewardsHistoryOutage: Boolean = false,
    var isTestRunning: Boolean = false,
    var currencyType: String = CurrencyType.POINTS.value,
    var currencySymbol: String = "",
    var dateFormat: String = "dd.MM.yyyy",
    var shippingDetails: ShippingDetails = ShippingDetails(),
    var hideRewards: List<HideRewardConfiguration> = emptyList(),
    var orderSummaryMarketFormat:String = "DE",
    var zipCodeSpace: Int = 0,
    var sweepstakesWinnerURL: String = "",
    var cashbackURL: String = "",
    var cashoutURL: String = "",
    var showCashoutRewards: Boolean = false,
    var allowCouponCopy: Boolean = false,
    var isOrangeDotEnabled: Boolean = false,
    var isMyRewardsHomeFeedWidgetEnabled: Boolean = false,
    var restrictPostalCodeEnabled: Boolean = false,
    val micsErrors: List<String> = emptyList(),
    var isTimerFeatureEnabled: Boolean = false,
    var timerPeriod: Int = 0,
    var showRewardsV2: Boolean = false,
    var couponUsageFeatureEnabled: Boolean = false
)

/**
 * True only when states is neither null nor empty, so an empty list reads the same as null.
 */
val ShippingDetails.hasStates: Boolean get() = !states.isNullOrEmpty()
