/*
 * Holder for reward item details with defaults; it is not a data class, so equality is by
 * reference.
 */
package com.pg.analytics.rewardscontenful

class RewardsContentfulItem (
    var rewardId: String = "",
    private val rewardName: String = "",
    var rewardCategory: String = "",
    var rewardItemName: String = "",
    private val diaperSize: String = "",
    var points: String = "",
    var currency: String = "",
    var limitHit: String = "",
    var isAvailable: Boolean = false)
