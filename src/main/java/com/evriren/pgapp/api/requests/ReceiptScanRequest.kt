package com.evriren.pgapp.api.requests

import com.pg.daos.Device

/**
 * Receipt upload. The JSON variant carries the images as files; the multipart variant sends the
 * same fields as parts.
 */
class ReceiptScanRequest {
    var locale: String? = null
    var time: Long? = null
    var device: Device? = null
    var type: String? = null
    var isBypassed: Boolean? = null
    var files: ArrayList<*>? = null
}
