/*
 * Mutable registration form settings; among the Boolean switches only the Facebook button starts
 * true.
 */
package com.evriren.pgapp.api.models

/**
 * The default regex needs a lowercase letter, an uppercase letter and a digit, allows only letters
 * and digits, and needs at least 8 characters.
 */
data class Register(
    var passwordRegex: String = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}\$",
    var showConfirmEmailField: Boolean = false,
    var showGoogleLoginButton: Boolean = false,
    var showPhoneNumberField: Boolean = false,
    var showFacebookButton: Boolean = true,
    var isChangeEmailEnabledForAccountLimit: Boolean = false,
    var showSinglePhoneNumberField: Boolean = false
)
