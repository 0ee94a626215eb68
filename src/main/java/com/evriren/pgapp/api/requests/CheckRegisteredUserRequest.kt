/*
 * Plain class, not a data class, so it has no generated equals or copy; deviceId and locale start
 * null.
 */
package com.evriren.pgapp.api.requests

class CheckRegisteredUserRequest {
    var deviceId: String? = null
    var locale: String? = null
    /**
     * Inferred as non-null String, so it can be reassigned but never set to null.
     */
    var channel = "mobile"
}
