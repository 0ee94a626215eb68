package com.evriren.pgapp.api.responses

/**
 * The address the backend knows for a postal code.
 */
class PostCodeResponse {
    var state: String? = null
    var city: String? = null
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
}
