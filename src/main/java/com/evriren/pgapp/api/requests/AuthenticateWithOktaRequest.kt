package com.evriren.pgapp.api.requests

import com.pg.daos.Device

/**
 * The Okta tokens travel as headers; the body carries only locale, variant and device.
 */
class AuthenticateWithOktaRequest {
    var locale: String? = null
    var variant: String? = null
    var device: Device? = null
}
