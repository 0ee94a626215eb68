/*
 * Describes one reward catalogue entry and classifies it by comparing its type string with
 * RewardType values. Most strings and flags default to empty or false. The classifiers combine
 * type with the physical flag, so a coupon counts as digital or paper by physical alone. Cashback,
 * cashout and sweepstakes match only when physical is false.
 */
package com.evriren.pgapp.api.models.reward

/**
 * Only sizes, distributions and retailers lack defaults, so every construction must pass them, and
 * retailers alone cannot be null.
 */
data class CatalogueReward(
    val description: String? = "",
    val displayName: String? = "",
    val displayType: String? = "",
    val endDate: String? = "",
    val fpc: String? = "",
    val hideIfLimitReached: Boolean = false,
    val id: String? = "",
    val image: String? = "",
    val isFeatured: Boolean = false,
    val name: String? = "",
    val physical: Boolean = false,
    val price: Double = 0.0,
    val redemptionLimit: Int = 0,
    val sizes: List<CatalogueRewardSize>?,
    val distributions: List<CatalogueDistribution>?,
    val sortOrder: Int = 0,
    val specialItem: Boolean = false,
    val startDate: String? = "",
    val type: String? = "",
    val deeplinkText: String? = "",
    val deeplinkUrl: String? = "",
    val retailers: List<Retailer>,
    val tag: String? = "",
    val outOfStock: Boolean = false,
    val detailsImage: String? = "",
    val endingSoon: Boolean = false,
    var isUnlockedRewardSection: Boolean = false
)

/**
 * Both a null and an empty sizes list give false, so callers need no separate null check.
 */
val CatalogueReward.hasSizes: Boolean
    get() = !sizes.isNullOrEmpty()

fun CatalogueReward.isCashback(): Boolean =
    type.equals(RewardType.CASHBACK.value) && !physical

fun CatalogueReward.isCashout(): Boolean =
    type.equals(RewardType.CASHOUT.value) && !physical

fun CatalogueReward.isDigitalCoupon(): Boolean =
    type.equals(RewardType.COUPON.value) && !physical

fun CatalogueReward.isPaperCoupon(): Boolean =
    type.equals(RewardType.COUPON.value) && physical

fun CatalogueReward.isSweepstakes(): Boolean =
    type.equals(RewardType.SWEEPSTAKES.value) && !physical

/**
 * This ignores physical, so it is true whenever isDigitalCoupon or isPaperCoupon is.
 */
fun CatalogueReward.isTypeCoupon(): Boolean =
    type.equals(RewardType.COUPON.value)

fun CatalogueReward.isTypePack(): Boolean =
    type.equals(RewardType.PACK.value)
