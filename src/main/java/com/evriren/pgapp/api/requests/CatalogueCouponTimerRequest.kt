/*
 * Immutable request pairing an order id with an activate flag and locale, defaulting to 0, false
 * and empty.
 */
package com.evriren.pgapp.api.requests

data class CatalogueCouponTimerRequest(
    val orderId: Long = 0,
    val activate: Boolean = false,
    val locale: String = ""
)
