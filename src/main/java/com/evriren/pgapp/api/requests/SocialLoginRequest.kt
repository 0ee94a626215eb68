package com.evriren.pgapp.api.requests

import com.pg.daos.Device

/**
 * Body of the socialLogin call: the provider's token and name; isSigningIn tells a sign-in from a
 * sign-up.
 */
class SocialLoginRequest {
    var locale: String? = null
    var token: String? = null
    var device: Device? = null
    var provider: String? = null
    var isSigningIn: Boolean = false
    var eventDetails: EventDetails? = null
    var variant: String? = null
    var checkNoOfAccounts: Boolean = false
}
