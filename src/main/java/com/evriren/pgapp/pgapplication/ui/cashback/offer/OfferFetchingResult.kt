/*
 * Pairs the offers returned by one fetch with an optional ApiResponse error; both default to
 * empty.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

import com.evriren.pgapp.api.services.ApiResponse

data class OfferFetchingResult (
        var cashbackOfferItems : MutableList<CashBackOfferItem> = mutableListOf(),
        var error: ApiResponse<*>? = null
)
