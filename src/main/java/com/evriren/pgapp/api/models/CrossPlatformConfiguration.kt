/*
 * Carries a platform key and a signature expiry time, each with a default.
 */
package com.evriren.pgapp.api.models

data class CrossPlatformConfiguration(
    var platformKey: String = "",
    var signatureExpiryTime: Int = 0
)
