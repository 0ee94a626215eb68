/*
 * Carries just a locale, which has no default and so must be passed in.
 */
package com.evriren.pgapp.api.requests

data class DeleteAccountRequest(
    var locale: String,
)
