/*
 * Holds login screen options; by default it uses VARIANT_A, and of the three display flags only
 * the Facebook button is on.
 */
package com.evriren.pgapp.api.models

data class Login(
    var showGoogleLoginButton: Boolean = false,
    var updateEmailAddressEnabled: Boolean = false,
    var loginScreenVariant: String = "VARIANT_A",
    var showPhoneNumberField: Boolean = false,
    var showFacebookButton: Boolean = true
)
