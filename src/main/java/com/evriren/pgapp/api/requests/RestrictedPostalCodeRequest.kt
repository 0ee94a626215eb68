/*
 * Holds a locale and a contentModel preset to a fixed name, which callers can override per
 * instance.
 */
package com.evriren.pgapp.api.requests

data class RestrictedPostalCodeRequest(
    val locale: String = "",
    val contentModel: String = "deliveryAddressPostalCodeRestriction"
)
