/*
 * Names a titled section of catalogue rewards; isUnlockedRewardSection can change and defaults to
 * false.
 */
package com.evriren.pgapp.api.models.reward

data class RewardsItem(
    val name: String = "",
    val title: String = "",
    var isUnlockedRewardSection: Boolean = false,
    val retailerRewards: List<CatalogueReward>
)
