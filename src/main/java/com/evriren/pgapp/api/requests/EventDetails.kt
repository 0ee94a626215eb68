package com.evriren.pgapp.api.requests

/**
 * Where a registration or social login started, sent with register and socialLogin.
 */
data class EventDetails(
    val signUp: String?,
    val firstTimeScan: String?,
    val socialProvider: String?
)
