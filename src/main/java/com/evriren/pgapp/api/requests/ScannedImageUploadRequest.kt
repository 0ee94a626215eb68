/*
 * Mutable holder for one scanned image upload: image bytes, sending device, scanned code and its
 * status details.
 */
package com.evriren.pgapp.api.requests

import com.pg.daos.DeviceSimplified

/**
 * Open, so subclasses can add fields.
 */
open class ScannedImageUploadRequest {
    var device: DeviceSimplified? = null
    var image: ByteArray? = null
    var time: Long = 0
    var code: String = ""
    var codeType: String = ""
    var locale: String = ""
    var status: String = ""
    var flaw: String = ""
    var type: String = ""
}
