/*
 * Holds an email and password pair, both empty strings by default.
 */
package com.evriren.pgapp.pgapplication.biometric

data class UserCredentials(
    val email: String = "",
    val password: String = ""
)
