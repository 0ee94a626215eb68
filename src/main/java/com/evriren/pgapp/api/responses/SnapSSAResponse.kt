/*
 * Carries a single nullable postData string taken from a response.
 */
package com.evriren.pgapp.api.responses

data class SnapSSAResponse(
    val postData: String? = ""
)
