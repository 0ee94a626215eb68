/*
 * Result of a referrer-code check; the code and both ids may be null.
 */
package com.evriren.pgapp.api.responses

data class ValidateReferrerCodeResponse(
    val referredById: String? = null,
    val memberId: String? = null,
    val code: String? = null,
)
