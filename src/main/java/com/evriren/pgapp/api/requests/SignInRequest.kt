package com.evriren.pgapp.api.requests

/**
 * Body of the login call; mergeToken is sent only when an account merge is in progress.
 */
class SignInRequest {
    var locale: String? = null
    var user: User? = null
    var mergeToken: String? = null
}
