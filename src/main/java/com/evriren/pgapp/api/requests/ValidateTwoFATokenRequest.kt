/*
 * Pairs a token with a phone number; both default to empty strings.
 */
package com.evriren.pgapp.api.requests

data class ValidateTwoFATokenRequest(
    var token:String = "",
    var phone: String = ""
)
