/*
 * Bundles an API failure's response text, endpoint and status code.
 */
package com.evriren.pgapp.api.models

data class ErrorResponse(
    val apiResponse: String = "",
    val apiEndpoint: String = "",
    val apiStatusCode: Int = 0,
)
