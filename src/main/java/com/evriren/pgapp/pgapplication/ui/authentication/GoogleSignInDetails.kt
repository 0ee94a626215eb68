/*
 * Holds the token and email captured by the Google sign-in web page.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

data class GoogleSignInDetails(
    val token : String,
    val email : String
)
