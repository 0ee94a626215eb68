/*
 * Pairs a required locale with a variant that callers may omit.
 */
package com.evriren.pgapp.api.requests

data class ParentingNBACardRequest(
    val locale: String,
    val variant: String = ""
)
