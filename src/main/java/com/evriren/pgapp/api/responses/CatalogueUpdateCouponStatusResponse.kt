/*
 * Carries an order ID, a coupon status and a change date, each defaulting to zero or an empty
 * string.
 */
package com.evriren.pgapp.api.responses

data class CatalogueUpdateCouponStatusResponse(
    val orderID: Long = 0,
    val couponStatus: String = "",
    val couponStatusChangedDate: String = ""
)
