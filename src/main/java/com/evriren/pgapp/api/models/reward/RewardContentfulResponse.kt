/*
 * Carries rewards both flat and grouped; only unlockedRewards is a var, so it can be replaced
 * after construction.
 */
package com.evriren.pgapp.api.models.reward

data class RewardContentfulResponse(
    val rewards: List<CatalogueReward>,
    val groupedRewards: List<RewardsItem>,
    var unlockedRewards: List<CatalogueReward>,
    val personalizedRewardId: String? = ""
)
