/*
 * Badge action payload of action, channel and user id, each nullable and defaulting to an empty
 * string.
 */
package com.evriren.pgapp.api.requests.badges

data class BadgeActionRequest(
    val action: String? = "",
    val channel: String? = "",
    val userId: String? = ""
)
