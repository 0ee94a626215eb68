/*
 * Mutable user-lookup result holding a status, two IDs, two flags and error messages.
 */
package com.evriren.pgapp.api.responses

class CheckRegisteredUserResponse {
    var status: String? = null
    var domainId: String? = null
    var isSocialUser: Boolean = false
    var registeredUser: Boolean = false
    var userId: String? = null
    /**
     * Non-null, and starts as an empty array.
     */
    var errors: Array<String> = arrayOf()
}
