/*
 * Adds total and balance strings to PayPal, passing fixed base values to its constructor.
 */
package com.evriren.pgapp.api.models.cashback

/**
 * The generated equals, hashCode and copy use only total and balance.
 */
data class CashBackPayPal(
    var total: String,
    var balance: String
) : PayPal(false, false, 0.0, false, "")
