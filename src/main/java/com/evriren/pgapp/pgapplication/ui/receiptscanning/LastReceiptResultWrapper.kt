package com.evriren.pgapp.pgapplication.ui.receiptscanning

import com.evriren.pgapp.api.models.LastReceiptTransactionHistory
import com.evriren.pgapp.api.models.Profile

/**
 * Class to hold LastReceiptResponse data and logging details
 */
internal data class LastReceiptResultWrapper(
        var isSuccess: Boolean = false,
        var profile: Profile = Profile(),
        var transactionHistory: LastReceiptTransactionHistory = LastReceiptTransactionHistory(),
        var errors: List<Any> = emptyList(),
        var apiResponse: String = "",
        var apiEndpoint: String = "",
        var apiStatusCode: Int = -1
)
