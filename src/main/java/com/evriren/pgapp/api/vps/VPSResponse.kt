package com.evriren.pgapp.api.vps

/**
 * The validator's verdict; null when it gave none.
 */
class VPSResponse {
    var isVulnerablePassword: Boolean? = null
}
