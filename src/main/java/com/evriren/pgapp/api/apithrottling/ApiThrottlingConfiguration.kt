/*
 * Throttling settings that default to off, a ten-second threshold and an empty endpoint list.
 */
package com.evriren.pgapp.api.apithrottling

data class ApiThrottlingConfiguration(
    val isFeatureEnabled: Boolean = false,
    val apiThrottleThreshold: Int = 10,
    val allowedAPIsEndpoint: List<String> = emptyList()
)
