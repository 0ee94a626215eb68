package com.evriren.pgapp.api.bereinvention.provider

import com.evriren.pgapp.api.bereinvention.BeConfigResp
import com.evriren.pgapp.api.bereinvention.EndPointConfig
import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class AlwaysOnScanBeConfigProvider @Inject constructor(
    private val beConfigProvider: AlwaysOnScanBeConfigFirebaseProvider
) {

    // Gets the base URL from the config
    private fun getBaseURL() = beConfigProvider.getAlwaysOnScanBeConfigResp()?.beriBaseURL ?: ""

    // Adds a parameter to the URL
    fun addParamToUrl(endpoint: String, param: String, value: String): String =
        endpoint.replace(param, value)

    // Gets the subscription key from the config
    fun getSubscriptionKey() =
        beConfigProvider.getAlwaysOnScanBeConfigResp()?.beriSubscriptionKey ?: ""

    // Gets the version of the config
    fun getVersion() =
        beConfigProvider.getAlwaysOnScanBeConfigResp()?.version
            ?: "2" // Returns a default version if not found

    // Checks if the config is enabled for the provided endpoint config
    fun isEnabled(config: EndPointConfig?): Boolean =
        config?.isEnabled ?: false


    fun getBeConfig(): BeConfigResp {
        // A missing config gives a default BeConfigResp instead of null, so callers need no null
        // check.
        return beConfigProvider.getAlwaysOnScanBeConfigResp() ?: BeConfigResp()
    }

    /**
     * Plain concatenation adds no slashes. Base "b/", module "m", endpoint "/x" gives "b/m/v1/x".
     * With no config the base is empty and the result is relative.
     */
    fun getUrl(module: String, endpoint: String) = "${getBaseURL()}$module/v1$endpoint"
}
