/*
 * Wraps one required device as the body of a session count request.
 */
package com.evriren.pgapp.api.requests

import com.pg.daos.Device

data class SessionCountRequest(
    val device: Device
)
