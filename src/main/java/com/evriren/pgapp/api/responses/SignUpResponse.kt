package com.evriren.pgapp.api.responses

/**
 * A successful registration hands back the new member's id and session token.
 */
class SignUpResponse {
    var id: String? = null
    var token: String? = null
}
