package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.TransactionHistory

/**
 * The member's points history, grouped into titled sections.
 */
class TransactionHistoryResponse {
    var transactions: List<Transaction>? = null

    class Transaction {
        var title: String? = null
        var items: List<TransactionHistory>? = null
    }
}
