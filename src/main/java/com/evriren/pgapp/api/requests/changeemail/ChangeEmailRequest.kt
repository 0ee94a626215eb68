/*
 * Adds social-user flag, password and OTP code to the inherited fields; the generated equals,
 * hashCode and toString compare only these three.
 */
package com.evriren.pgapp.api.requests.changeemail

data class ChangeEmailRequest(
    var isSocialUser: Boolean = false,
    var password: String = "",
    var otpCode: String = ""
) : ChangeEmailBaseRequest()
