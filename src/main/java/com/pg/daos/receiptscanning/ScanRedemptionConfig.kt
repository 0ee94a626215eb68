/*
 * Redemption defaults: a rewards category code, a rewards search URL with bracketed balance
 * tokens, and a sort key.
 */
package com.pg.daos.receiptscanning

data class ScanRedemptionConfig(
    val rewardsCategory: String = "SHPCAT184",
    val showMoreRewardsLLURL: String = "https://uat-rewards.example/rexSearch?pageContext=&keyword=&fromMile=[USER_BALANCE_RANGE]&toMile=[USER_BALANCE]",
    val sortBy: String = "most-popular"
)
