package com.evriren.pgapp.api.responses

/**
 * Whether the member's PayPal account is linked, and if not, where to link it.
 */
class PayPalConnectResponse {
    var paypalLinked: Boolean? = null
    var url: String? = null
}
