/*
 * Adds receipt notification figures to a TransactionHistory, and both this class and
 * NotificationData implement Serializable.
 */
package com.evriren.pgapp.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LastReceiptTransactionHistory(
    var notificationData: NotificationData = NotificationData()
) : TransactionHistory(), Serializable {
    data class NotificationData(
        var points: Int = 0,
        var balance: Int = 0,
        var tshirt: Boolean = false,
        @SerializedName("welcome_receipt")
        var welcomeReceipt: Boolean = false,
        var isBirthPackReceipt: Boolean = false
    ) : Serializable
}
