/*
 * Immutable coupon banner record in which every field, IDs included, is a required string.
 */
package com.evriren.pgapp.api.responses

data class CouponBanner(
    val expiry: String,
    val image: String,
    val name: String,
    val orderID: String,
    val rewardCategory: String,
    val rewardID: String
)
