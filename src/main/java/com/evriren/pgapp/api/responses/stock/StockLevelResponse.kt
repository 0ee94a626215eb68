package com.evriren.pgapp.api.responses.stock

/**
 * Data class of a Stock API Response
 */
data class StockLevelResponse(
    val stockLevel: Int
)
