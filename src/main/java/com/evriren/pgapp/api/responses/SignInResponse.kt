package com.evriren.pgapp.api.responses

/**
 * A successful login hands back the member's session token.
 */
class SignInResponse {
    var token: String? = null
}
