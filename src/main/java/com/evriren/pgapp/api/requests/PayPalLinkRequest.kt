package com.evriren.pgapp.api.requests

/**
 * The authorization code PayPal handed back, with its verification code.
 */
class PayPalLinkRequest {
    var code: String? = null
    var verificationCode: String? = null
}
