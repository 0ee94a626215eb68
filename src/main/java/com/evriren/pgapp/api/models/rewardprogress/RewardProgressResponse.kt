/*
 * Holds one optional reward progress entry, which stays null unless one is set.
 */
package com.evriren.pgapp.api.models.rewardprogress

data class RewardProgressResponse(
    var rewardProgress: RewardProgress? = null
) {
    /**
     * Points are Doubles while percentage is an Int, and every text field, including both
     * deeplinks, may be null.
     */
    data class RewardProgress(
        var title: String?,
        var subTitle: String?,
        var rewardId: String?,
        var productName: String?,
        var productImage: String?,
        var userPoints: Double,
        var productPoints: Double,
        var percentage: Int,
        var ctaScan: String?,
        var ctaRedeem: String?,
        var rewardDeeplinkUrl: String?,
        var scanDeeplink: String?
    )
}
