/*
 * Two scanned-code display flags, both true unless the config sets otherwise.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory

data class HistoryScannedCodeConfiguration(
    var showScannedCodeInOrderHistory: Boolean = true,
    var showScannedCodeInTransactionHistory: Boolean = true
)
