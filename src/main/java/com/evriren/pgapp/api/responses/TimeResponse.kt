package com.evriren.pgapp.api.responses

/**
 * Server time in seconds since the epoch.
 */
class TimeResponse {
    var timestamp: Long = 0
}
