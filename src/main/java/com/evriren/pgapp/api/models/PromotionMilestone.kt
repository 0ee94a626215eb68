/*
 * Carries a promotion's milestone progress; the -1 defaults make isLTVMilestonePromotionActive
 * return false.
 */
package com.evriren.pgapp.api.models

import java.io.Serializable

data class PromotionMilestone(
    val promotionName: String? = null,
    val promotionCode: String? = null,
    val milestone: Int = -1,
    val scanCount: Int = -1,
    val completed: Int = -1
) : Serializable
