/*
 * Read-only flags for daily, weekly and monthly limits, each false by default.
 */
package com.evriren.pgapp.api.models

data class RedemptionLimits(
    val dailyLimitReached: Boolean = false,
    val monthlyLimitReached: Boolean = false,
    val weeklyLimitReached: Boolean = false,
)
