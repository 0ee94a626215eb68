/*
 * Reads throttling settings from the Firebase-backed provider on every accessor call, so each
 * reading can differ from the last.
 */
package com.evriren.pgapp.api.apithrottling

import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class ApiThrottlingConfigProvider @Inject constructor(private val apiThrottlingFirebaseProvider: ApiThrottlingConfigFirebaseProvider) {

    /**
     * A null result falls back to the defaults, which turn throttling off.
     */
    private fun getApiThrottlingConfig(): ApiThrottlingConfiguration {
        return apiThrottlingFirebaseProvider.getApiThrottlingConfiguration()
            ?: ApiThrottlingConfiguration()
    }

    /**
     * Each accessor fetches the configuration again rather than caching it.
     */
    fun allowedAPIsEndpoint(): List<String> {
        return getApiThrottlingConfig().allowedAPIsEndpoint
    }

    fun apiThrottleThreshold(): Int {
        return getApiThrottlingConfig().apiThrottleThreshold
    }

    fun isFeatureEnabled(): Boolean {
        return getApiThrottlingConfig().isFeatureEnabled
    }
}
