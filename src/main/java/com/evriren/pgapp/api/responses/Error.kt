/*
 * Holds an error's loyaltyIds, message and type as nullable strings that default to empty strings
 * rather than null.
 */
package com.evriren.pgapp.api.responses

data class Error(
    var loyaltyIds: String? = "",
    var message: String? = "",
    var type: String? = ""
)
