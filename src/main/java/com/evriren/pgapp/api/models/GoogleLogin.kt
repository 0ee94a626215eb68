/*
 * Holds three Google sign-in strings, each defaulting to an empty string.
 */
package com.evriren.pgapp.api.models

data class GoogleLogin(
    var loginURL: String ="",
    var redirectURL: String="",
    var loginFlow: String="",
)
