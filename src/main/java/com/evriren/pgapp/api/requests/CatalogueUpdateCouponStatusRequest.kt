/*
 * Immutable request pairing an order id with a couponUsed flag, defaulting to 0 and false.
 */
package com.evriren.pgapp.api.requests

data class CatalogueUpdateCouponStatusRequest(
    val orderId: Long = 0,
    val couponUsed: Boolean = false
)
