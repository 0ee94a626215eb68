/*
 * Wraps a list of active coupon banners in one response object.
 */
package com.evriren.pgapp.api.responses

data class ActiveCouponResponse(
    val activeCoupons: List<CouponBanner>
)
