/*
 * Adds derived checks that classify an analytics record by its item_type and physical flag.
 * JvmName fixes the facade class name that Java callers use.
 */
@file:JvmName("CatalogueRedeemResponseKt")

package com.pg.daos.redemption

import com.evriren.pgapp.api.models.reward.RewardType

/**
 * True if either the logo or the name is non-empty. For example, an empty logo and a null name
 * give false.
 */
val CatalogueRedeemAnalytics.hasRetailerDetails: Boolean
    get() = !couponRetailerLogo.isNullOrEmpty() || !couponRetailerName.isNullOrEmpty()

/**
 * Coupons split on physical: false means digital and true means paper.
 */
fun CatalogueRedeemAnalytics.isDigitalCoupon() =
    this.item_type.equals(RewardType.COUPON.value) && !this.physical

fun CatalogueRedeemAnalytics.isPaperCoupon() =
    this.item_type.equals(RewardType.COUPON.value) && this.physical

fun CatalogueRedeemAnalytics.isSweepstakes() =
    this.item_type.equals(RewardType.SWEEPSTAKES.value) && !this.physical

fun CatalogueRedeemAnalytics.isTypePack() = this.item_type
    .equals(RewardType.PACK.value) && this.physical
