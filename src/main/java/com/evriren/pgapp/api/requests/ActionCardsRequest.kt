/*
 * Mutable request data with locale, type and variant strings, each empty by default.
 */
package com.evriren.pgapp.api.requests

data class ActionCardsRequest(
    var locale: String = "",
    var type: String = "",
    var variant: String = ""
)
