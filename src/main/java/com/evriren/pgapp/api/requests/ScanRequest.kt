package com.evriren.pgapp.api.requests

import com.pg.daos.Device

/**
 * Body of the code scan (redeem) call; type is set only for the always-on scan endpoint.
 */
class ScanRequest {
    var locale: String? = null
    var code: String? = null
    var time: String? = null
    var product: String? = null
    var method: String? = null
    var device: Device? = null
    var donationEnabled: String? = null
    var type: String? = null
}
