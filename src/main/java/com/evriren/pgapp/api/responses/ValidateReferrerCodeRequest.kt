/*
 * Carries a referrer code and locale for validation; isNewUser defaults to false.
 */
package com.evriren.pgapp.api.responses

data class ValidateReferrerCodeRequest (
    val locale: String? = null,
    val code: String? = null,
    val isNewUser: Boolean = false
)
