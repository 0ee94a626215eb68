/*
 * Every field defaults to null except checkNoOfAccounts, which stays false until a caller sets it.
 */
package com.evriren.pgapp.api.requests

/**
 * Body of the register call.
 */
class SignUpRequest {
    var locale: String? = null
    var variant: String? = null
    var checkNoOfAccounts: Boolean = false
    var user: User? = null
    var eventDetails: EventDetails? = null
}
