/*
 * Carries a single address, url, as the body of the single sign-on token request.
 */
package com.evriren.pgapp.api.requests

class SSOTokenRequest {
    var url: String? = null
}
