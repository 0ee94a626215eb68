/*
 * Wraps the last-receipt transactions in a list that is empty when none are supplied.
 */
package com.evriren.pgapp.api.models

data class LastReceiptResponse(
    val transactions: List<LastReceiptTransactionHistory> = emptyList()
)
