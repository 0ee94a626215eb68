/*
 * Holds a catalogue order history reply with its orders, reward count, order ID and coupon timer
 * strings.
 */
package com.evriren.pgapp.api.responses

/**
 * Each omitted field defaults to empty or zero.
 */
data class CatalogueOrderHistoryResponse(
    val orders: List<CatalogueOrder>? = emptyList(),
    val rewardsCount: Int = 0,
    val orderID: Long = 0L,
    val couponTimerStatus: String? = "",
    val couponActivationDate: String? = "",
    val couponActivationDateLocalized: String? = "",
    val currentTime: String? = ""
)
