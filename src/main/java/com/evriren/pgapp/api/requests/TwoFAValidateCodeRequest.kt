/*
 * Carries the one code to validate; it stays null until a caller sets it.
 */
package com.evriren.pgapp.api.requests

class TwoFAValidateCodeRequest {
    var code: String? = null
}
