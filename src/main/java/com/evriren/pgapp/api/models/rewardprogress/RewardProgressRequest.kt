/*
 * Request body that pairs a point total, defaulting to zero, with an optional locale.
 */
package com.evriren.pgapp.api.models.rewardprogress

data class RewardProgressRequest(
    val userPoints: Double = 0.0,
    val locale: String?
)
