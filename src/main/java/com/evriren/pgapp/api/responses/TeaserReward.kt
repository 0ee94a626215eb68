/*
 * Holds one teaser reward and exposes it through RewardsDataWrapper. Each interface getter returns
 * one field, so code that reads rewards through that interface can show this reward.
 */
package com.evriren.pgapp.api.responses

data class TeaserReward(
    val rewardName: String,
    val itemId: String,
    val rewardId: String,
    val pointsValue: Double,
    val imageUrl: String,
    val rewardUrl: String,
    val shortDescription: String,
    val longDescription: String,
    val rewardCategory: String,
    val rewardType: String,
    val isActive: String,
    val tier: Int?,
    val physical: Boolean
) : RewardsDataWrapper {
    override fun getName(): String = rewardName
    /**
     * The code is rewardId, not itemId; itemId, rewardUrl and isActive are not exposed through the
     * interface.
     */
    override fun getCode(): String = rewardId
    override fun getType(): String = rewardType
    override fun getPrice(): Double = pointsValue
    override fun getImage(): String = imageUrl
    override fun getDescription(): String = shortDescription
    override fun getDetailDescription(): String = longDescription
    override fun getCategory(): String = rewardCategory
    override fun isPhysical(): Boolean = physical
    override fun getTierValue(): Int? {
        return tier
    }
}
