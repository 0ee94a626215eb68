package com.evriren.pgapp.api.requests

/**
The WelcomeApiRequest data class
helps to build up the request
 */
data class WelcomeApiRequest(
    var locale: String? = "",
    var promotionCode: List<String>? = null,
    var tag: String? = null,
    var tier: String? = "",
    var variant: String? = "",
    var earnMechanismEnabled: Boolean = false
)
