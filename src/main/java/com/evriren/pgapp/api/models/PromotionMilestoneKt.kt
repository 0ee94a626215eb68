@file:JvmName("PromotionMilestoneKt")

package com.evriren.pgapp.api.models

/**
 * Determines if the LTV milestone promotion is active.
 * It returns true if both milestone and scanCount are greater than or equal to zero; otherwise, it returns false.
 */
fun PromotionMilestone.isLTVMilestonePromotionActive(): Boolean {
    return milestone >= 0 && scanCount >= 0
}

/**
 * Determines if the current LTV milestone promotion is in progress
 */
fun PromotionMilestone.isLTVMilestonePromotionInProgress(): Boolean {
    // Excludes zero scans and a reached milestone: with milestone 5, only scanCount 1 to 4 counts.
    return scanCount in 1 until milestone
}
