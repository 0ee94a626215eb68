/*
 * Carries an order update in which every field is nullable and defaults to null.
 */
package com.evriren.pgapp.api.models.coupon

data class UpdateOrderRequest(
    val orderID: String? = null,
    val isBanner: Boolean? = null,
    val isNew: Boolean? = null
)
