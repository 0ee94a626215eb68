/*
 * Throttles only the endpoints on the remotely configured list, keeping their last-call times in
 * the shared ApiThrottle.INSTANCE map, so every manager instance sees the same history.
 */
package com.evriren.pgapp.api.apithrottling

import javax.inject.Inject

class ApiThrottleManager @Inject constructor(private val apiThrottlingConfigProvider: ApiThrottlingConfigProvider?) {

    // Returns false if any throttled endpoint was called within the threshold;
    // otherwise records the current time for every throttled endpoint and returns true.
    fun canCallApi(vararg endpoints: String): Boolean {
        // With no provider, or with the feature off, every call is let through and nothing is
        // recorded.
        apiThrottlingConfigProvider ?: return true
        if (!apiThrottlingConfigProvider.isFeatureEnabled()) {
            return true
        }

        // The threshold is read in seconds, so 10 becomes 10000 ms.
        val thresholdInMillis = apiThrottlingConfigProvider.apiThrottleThreshold() * 1000L
        val currentTime = System.currentTimeMillis()

        for (endpoint in endpoints) {
            if (apiThrottlingConfigProvider.allowedAPIsEndpoint().contains(endpoint)) {
                val lastCallTimestamp = ApiThrottle.INSTANCE.lastCallTimestamps[endpoint] ?: 0L
                // A call at 5000 followed by one at 12000 leaves a 7000 ms gap, which is under
                // 10000, so the second is blocked.
                if (currentTime - lastCallTimestamp < thresholdInMillis) {
                    return false
                }
            }
        }

        // Stamps are written only after every endpoint has passed, so a blocked request records
        // none of them.
        for (endpoint in endpoints) {
            if (apiThrottlingConfigProvider.allowedAPIsEndpoint().contains(endpoint)) {
                ApiThrottle.INSTANCE.lastCallTimestamps[endpoint] = currentTime
            }
        }
        return true
    }
}
