/*
 * Error type for social login failures, with an optional underlying cause.
 */
package com.evriren.pgapp.pgapplication.ui.authentication

class SocialLoginException : Exception {
    constructor(message : String) : super(message)
    constructor(message : String, cause : Throwable) : super(message, cause)
}
