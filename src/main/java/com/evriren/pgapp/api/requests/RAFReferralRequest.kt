/*
 * Holds a single mutable locale string that callers may leave at its default.
 */
package com.evriren.pgapp.api.requests

data class RAFReferralRequest(
    var locale: String = ""
)
