/*
 * Request body carrying a locale and a device id, both null until they are set.
 */
package com.evriren.pgapp.api.requests

class AccountLimitRequest {
    var locale: String? = null
    var deviceId: String? = null
}
