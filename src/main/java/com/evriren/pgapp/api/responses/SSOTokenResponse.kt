package com.evriren.pgapp.api.responses

/**
 * The single sign-on address the reward partner's page is opened with.
 */
class SSOTokenResponse {
    var url: String? = null
}
