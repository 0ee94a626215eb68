/*
 * Holds the locale and email for the forgot-password request; both stay null until set.
 */
package com.evriren.pgapp.api.requests

class ForgotPasswordRequest {
    var locale: String? = null
    var email: String? = null
}
